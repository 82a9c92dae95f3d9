/*
 * Default tab index, zero.
 */
package app.history;

public final class TabConstants {
    public static final int DEFAULT_TAB = 0;
}
