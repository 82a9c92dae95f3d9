#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root, after the AARs were copied to target/aar/{main,test}.
#  1. unpacks each AAR to target/aar/<dir>/<name>/; its classes go to target/classes (test AARs: target/test-classes)
#  2. links src/main/res and the libraries' res (rewritten by build/fixres.py) with Debian's aapt into
#     target/app.ap_, and writes R.java for the app's and the libraries' packages to target/generated-sources/r
#  3. writes com/android/tools/test_config.properties, which makes Robolectric load target/app.ap_
set -euo pipefail
T=$PWD/target
MAIN_PKG=com.elnetra.featuremain
APP_R_PKGS="com.elnetra.base com.elnetra.featurefirst app res"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs
unpack() { # $1: folder of .aar files, $2: classes folder
  local aar d
  mkdir -p "$2/META-INF/aar"
  for aar in "$1"/*.aar; do
    d=${aar%.aar}
    if [ "$d/.done" -nt "$aar" ] && [ -e "$2/META-INF/aar/${d##*/}" ]; then continue; fi
    rm -rf "$d"
    unzip -q "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$2" -x META-INF/MANIFEST.MF 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
    done
    if [ -d "$d/res" ]; then python3 build/fixres.py "$d/res"; fi
    touch "$d/.done" "$2/META-INF/aar/${d##*/}"
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

# 2. resources
apk=$T/app.ap_
if [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T"/aar/main/*/.done -newer "$apk" 2>/dev/null | head -1)" ] &&
   [ -e "$apk" ] && [ -d "$T/generated-sources/r" ]; then
  :
else
  res_args=(-S src/main/res) pkgs=()
  for d in "$T"/aar/main/*/; do
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    # an R class for each library that has resources of its own or of its dependencies
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
  rm -rf "$apk" "$T/generated-sources/r"
  mkdir -p "$T/generated-sources/r"
  aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${res_args[@]}" \
    --auto-add-overlay -I "$FRAMEWORK" -F "$apk" --extra-packages "$(echo $APP_R_PKGS | tr ' ' :)"
  # aapt's doc comments are most of R.java's size
  find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s/\n\s*\n/\n/g' {} +
  # each library's R inherits the main R's fields (the same ids, far less code to compile)
  main_r=$T/generated-sources/r/${MAIN_PKG//.//}/R.java
  sed -i 's/public static final class/public static class/' "$main_r"
  kinds=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$main_r")
  for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vxF -f <(printf '%s\n' $MAIN_PKG $APP_R_PKGS)); do
    f=$T/generated-sources/r/${p//.//}/R.java
    mkdir -p "${f%/*}"
    { echo "package $p;"; echo "public final class R {"
      for k in $kinds; do echo "    public static final class $k extends $MAIN_PKG.R.$k {}"; done
      echo "}"; } > "$f"
  done
fi

# 3. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$MAIN_PKG
EOF
