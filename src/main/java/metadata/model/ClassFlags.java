/*
 * Immutable set of boolean flags plus links to other ClassFlags (outer, getter, setter). The main
 * constructor takes every value and a bit mask, and each set bit replaces the matching argument
 * with a fixed default. A clear 0x200 bit sets isExternal. The static block builds DEFAULT on top
 * of an outer instance that takes every default.
 */
package metadata.model;

public final class ClassFlags {
	public final boolean isCovariant;
	public final boolean isReified;
	public final boolean isInline;
	public final boolean isOperator;
	public final boolean isInfix;
	public final ClassFlags outer;
	public final boolean isPrivate;
	public final ClassFlags getter;
	public final ClassFlags setter;
	public final boolean isExternal;
	public final static ClassFlags DEFAULT;

	static {
		new DefaultArgsMarker(0);
		ClassFlags defaultOuter = new ClassFlags(false, false, false, false, false, null, false, null, null, 1023);
		// Mask 988 is 0x3DC, so bits 1, 2 and 0x20 are clear. The result keeps isCovariant and
		// isReified false and keeps defaultOuter. It sets isPrivate true, getter and setter to
		// defaultOuter, and isExternal false.
		DEFAULT = new ClassFlags(false, false, false, false, false, defaultOuter, false, null, null, 988);
	}

	public static final class DefaultArgsMarker {
		public DefaultArgsMarker(int i) {
			this();
		}

		private DefaultArgsMarker() {
		}
	}
	/**
	 * Mask 1023 sets all ten bits: isCovariant, isReified and isPrivate become true, and outer,
	 * getter and setter become null.
	 */
	public ClassFlags() { this(false, false, false, false, false, null, false, null, null, 1023); }
	// Each set bit of defaultMask replaces the matching parameter with its default.
	public ClassFlags(boolean isCovariant, boolean isReified, boolean isInline, boolean isOperator,
			boolean isInfix, ClassFlags outer, boolean isPrivate, ClassFlags getter, ClassFlags setter, int defaultMask) {
		if ((defaultMask & 1) != 0) {
			isCovariant = true;
		}
		if ((defaultMask & 2) != 0) {
			isReified = true;
		}
		if ((defaultMask & 4) != 0) {
			isInline = false;
		}
		if ((defaultMask & 8) != 0) {
			isOperator = false;
		}
		if ((defaultMask & 0x10) != 0) {
			isInfix = false;
		}
		if ((defaultMask & 0x20) != 0) {
			outer = null;
		}
		if ((defaultMask & 0x40) != 0) {
			isPrivate = true;
		}
		if ((defaultMask & 0x80) != 0) {
			// Runs after the 0x20 step, so when both bits are set the getter becomes null rather
			// than the outer that was passed.
			getter = outer;
		}
		if ((defaultMask & 0x100) != 0) {
			setter = outer;
		}
		this.isCovariant = isCovariant; this.isReified = isReified; this.isInline = isInline;
		this.isOperator = isOperator; this.isInfix = isInfix; this.outer = outer; this.isPrivate = isPrivate;
		this.getter = getter; this.setter = setter; this.isExternal = (defaultMask & 0x200) == 0;
	}
}
