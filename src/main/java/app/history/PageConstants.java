/*
 * Index of the first page, fixed at zero.
 */
package app.history;

public final class PageConstants {
    public static final int FIRST_PAGE = 0;
}
