/*
 * Single shared TypeMap instance. The class declares no members, and its private constructor
 * allows no other instances.
 */
package metadata.model;

public final class NoOpTypeMap implements TypeMap {
    public static final NoOpTypeMap instance = new NoOpTypeMap();

    private NoOpTypeMap() {
    }
}
