/*
 * Abstract base for type descriptions. It holds shared PrimitiveType instances for eight primitive
 * kinds, and toString hands rendering to TypeRenderer.render. The public constructor ignores its
 * int argument and calls the private one, so subclasses such as PrimitiveType pass a dummy 0.
 */
package metadata.model;

import metadata.kind.PrimitiveKind;

public abstract class TypeDescriptor {
    public static final ConstructorMarker companion = new ConstructorMarker(0);
    /**
     * These instances are built during TypeDescriptor's own initialization, since each
     * PrimitiveType runs this class's constructor.
     */
    public static final PrimitiveType BOOLEAN = new PrimitiveType(PrimitiveKind.BOOLEAN);
    public static final PrimitiveType CHAR = new PrimitiveType(PrimitiveKind.CHAR);
    public static final PrimitiveType BYTE = new PrimitiveType(PrimitiveKind.BYTE);
    public static final PrimitiveType SHORT = new PrimitiveType(PrimitiveKind.SHORT);
    public static final PrimitiveType INT = new PrimitiveType(PrimitiveKind.INT);
    public static final PrimitiveType FLOAT = new PrimitiveType(PrimitiveKind.FLOAT);
    public static final PrimitiveType LONG = new PrimitiveType(PrimitiveKind.LONG);
    public static final PrimitiveType DOUBLE = new PrimitiveType(PrimitiveKind.DOUBLE);

    public TypeDescriptor(int i) {
        this();
    }

    @Override
    public final String toString() {
        // Final, so no subclass can change how a descriptor prints.
        return TypeRenderer.render(this);
    }

    private TypeDescriptor() {
    }

    public final static class ConstructorMarker {
        public ConstructorMarker(int i) {
            this();
        }

        private ConstructorMarker() {
        }
    }
}
