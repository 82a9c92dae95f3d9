package app.metrics;

import j9.U_2;
import j9.Y_2;

import l9.g2_2;

public final class EmptyResponseInterceptorFactory extends U_2.f_2 {
    @Override // j9.U_2.f_2
    public final Y_2 a(g2_2 args) {
        // Always returns the same fixed result. All instances compare equal and share one hash
        // code.
        return Y_2.e;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj instanceof EmptyResponseInterceptorFactory;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return EmptyResponseInterceptorFactory.class.hashCode();
    }
}
