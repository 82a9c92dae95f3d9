/*
 * Dagger provider class whose only binding is a boolean that is always true.
 */
package app.history;

import dagger.Provides;

public final class FeatureModule {

    /**
     * Private constructor: the provider is static, so no instance is needed.
     */
    private FeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
