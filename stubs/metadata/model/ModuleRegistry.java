// Stand-in for an unidentified kotlin-reflect internal whose companion the code touches; type and companion only.
package metadata.model;

public final class ModuleRegistry {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
