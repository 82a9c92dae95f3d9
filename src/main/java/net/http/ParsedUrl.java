package net.http;

/** A URL with its resolved port. */
public final class ParsedUrl {
    /** Host without port. */
    public final String host;
    /** Explicit port or the scheme's default (80 for http, 443 for https, else -1). */
    public final int port;
    /** URL string built from the parts. */
    public final String url;

    /**
     * Returns 0-15 for a hex digit in either case, e.g. 'B' gives 11, or -1 for any other char.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both use only the built URL string, so they agree.
        return other instanceof ParsedUrl && ((ParsedUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    public ParsedUrl(UrlParts result) {
        String scheme = result.scheme;
        this.host = result.host;

        int port = result.port;
        // For example, https with no port gives 443; an unknown scheme keeps -1.
        if (port == -1) {
            int b0 = scheme.equals("http")? 80 : scheme.equals("https")? 443 : -1;
            port = b0;
        }
        this.port = port;

        this.url = result.toString();
    }
}
