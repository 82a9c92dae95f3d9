"""Rewrites an unpacked library res/ folder in place so that Debian's aapt (version 1) links it."""
import os, re, shutil, sys

res = sys.argv[1]
# API 30+ folders use framework attributes and colours that aapt's framework-res.apk lacks
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}

macros = {}
for s in text.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))


def expand(m):
    v = macros[m.group(1)]
    return re.sub(r'@macro/([\w.]+)', expand, v)


def attr(m):  # <attr name="android:x" format=".."/> -> no format; android:lStar is not in the framework here
    tag = m.group(0)
    if 'name="android:lStar"' in tag:
        return '<attr name="android_lStar" format="float"/>'
    if 'name="android:' in tag:
        tag = re.sub(r'\s+format="[^"]*"', '', tag)
    return tag


for f, s in text.items():
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([\w.]+)', expand, t)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr\b[^>]*>', attr, t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    else:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
