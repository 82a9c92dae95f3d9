/*
 * Single shared FlagMap instance. The class declares no members, and its private constructor
 * allows no other instances.
 */
package metadata.model;

public final class NoOpFlagMap implements FlagMap {
    public static final NoOpFlagMap instance = new NoOpFlagMap();

    private NoOpFlagMap() {
    }
}
