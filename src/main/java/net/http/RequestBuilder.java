/*
 * Carries a ParsedUrl and a HeaderList. addHeader checks a name and value, then stores them so
 * that each name, compared without regard to case, appears only once.
 */
package net.http;

import java.util.ArrayList;
import java.util.Locale;

import net.headers.HeaderList;

/** Holds a {@link ParsedUrl} and its headers. */
public class RequestBuilder {

    public ParsedUrl url;
    public final HeaderList headers = new HeaderList();

    /** Replaces any header with the same name (ignoring case) by the given value. */
    public final void addHeader(String name, String value) {
        // A null name throws NullPointerException here, before any other check runs.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int nameLength = name.length();
        for (int i = 0; i < nameLength; i++) {
            char c = name.charAt(i);
            // Only chars 0x20 to 0x7e pass. A tab or 'é' throws, and %#04x shows the char as 0x09
            // or 0xe9.
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), Integer.valueOf(i),
                        name));
            }
        }
        // The name checks run first, so an invalid name is reported even when the value is also
        // null.
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int i = 0; i < valueLength; i++) {
            char c = value.charAt(i);
            // Runs on the untrimmed value. Control chars are already rejected, so trim later
            // strips only spaces.
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(c), Integer.valueOf(i),
                        value));
            }
        }
        // Names and values alternate in the list.
        ArrayList namesAndValues = headers.namesAndValues;
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Steps back so that the i += 2 revisits the slot that now holds the next pair.
                // Without it, a match directly after a removed pair would be missed.
                i -= 2;
            }
        }
        namesAndValues.add(name);
        // Only the value is trimmed. The name keeps its given case, so the latest call decides how
        // the name is stored.
        namesAndValues.add(value.trim());
    }
}
