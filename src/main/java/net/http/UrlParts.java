/*
 * Builds a URL string from scheme, host and port. A host containing a colon is put in brackets,
 * and the port is written only when it differs from the scheme's default. A null scheme or host
 * throws NullPointerException.
 */
package net.http;

/** Mutable holder for URL parts that builds the URL string. */
public final class UrlParts {
    public String scheme;
    public String host;
    public int port = -1;

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(scheme);
        result.append("://");
        if (host.indexOf(':') != -1) {
            // Host is an IPv6 address
            result.append('[');
            result.append(host);
            result.append(']');
        } else {
            result.append(host);
        }
        int resolvedPort = port;
        if (resolvedPort == -1) {
            if (scheme.equals("http")) {
                resolvedPort = 80;
            } else if (scheme.equals("https")) {
                resolvedPort = 443;
            } else {
                resolvedPort = -1;
            }
        }
        int defaultPort = -1;
        if (scheme.equals("http")) {
            defaultPort = 80;
        } else if (scheme.equals("https")) {
            defaultPort = 443;
        }
        if (resolvedPort != defaultPort) {
            result.append(':');
            result.append(resolvedPort);
        }
        return result.toString();
    }
}
