/*
 * Shared no-argument function whose invoke reads ModuleRegistry.companion, which forces
 * ModuleRegistry's class initialization, and then returns Unit.
 */
package metadata.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DefaultSupplier implements Function0 {
    public static final DefaultSupplier instance;
	@Override
	public final Object invoke() {
		ModuleRegistry.Companion companion = ModuleRegistry.companion;
		return Unit.INSTANCE;
	}
	static {
		instance = new DefaultSupplier();
	}
}
