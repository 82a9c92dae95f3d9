/*
 * Stateless class; the int constructor ignores its argument and calls the private one.
 */
package metadata.model;

public final class EmptyHolder {

	public EmptyHolder(int i) {
		this();
	}

	private EmptyHolder() {
	}
}
