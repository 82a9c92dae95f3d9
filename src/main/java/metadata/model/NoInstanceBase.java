/*
 * Abstract base whose public constructor ignores its int argument and calls the private one.
 */
package metadata.model;

public abstract class NoInstanceBase {
    public NoInstanceBase(int i) {
        this();
    }

    private NoInstanceBase() {
    }
}
