package metadata.model;

import app.defaults.NoValue;
import app.function.Function0;

public class DefaultSupplier implements Function0 {
    public static final DefaultSupplier instance;
	@Override
	public final Object invoke() {
		ModuleRegistry.Companion companion = ModuleRegistry.companion;
		return NoValue.instance;
	}
	static {
		instance = new DefaultSupplier();
	}
}
