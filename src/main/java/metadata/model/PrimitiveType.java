/*
 * TypeDescriptor for one PrimitiveKind. TypeDescriptor holds shared instances for eight of these
 * kinds.
 */
package metadata.model;

import metadata.kind.PrimitiveKind;

public final class PrimitiveType extends TypeDescriptor {
    public final PrimitiveKind kind;
    public PrimitiveType(PrimitiveKind kind) {
        super(0);
        this.kind = kind;
    }
}
