/*
 * Holds a single ClassDescriptor, stored as it was passed, on top of NoInstanceBase.
 */
package metadata.model;

import metadata.resolve.ClassDescriptor;

public final class WrappedClassId extends NoInstanceBase {
    public final ClassDescriptor descriptor;
    public WrappedClassId(ClassDescriptor something) {
        super(0);
        this.descriptor = something;
    }
}
