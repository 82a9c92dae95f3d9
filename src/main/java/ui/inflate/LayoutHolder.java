/*
 * Stateless class; the int constructor ignores its argument and calls the private one.
 */
package ui.inflate;

public final class LayoutHolder {
    public LayoutHolder(int i) {
        this();
    }

    private LayoutHolder() {}
}
