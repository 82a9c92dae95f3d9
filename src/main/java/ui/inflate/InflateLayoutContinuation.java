package ui.inflate;

import android.view.ViewGroup;

import app.continuation.Continuation2;
import app.coroutines.SuspendLambda;
import app.function.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.CoroutineHelpers;
import app.scope.CoroutineScope;
import app.values.UnitValue;

// Suspend lambda that inflates a layout into the given parent.
public final class InflateLayoutContinuation extends SuspendLambda implements Function2 {
    public final InflateOwner owner;
    public final int layoutId;
    public final ViewGroup parent;

    public InflateLayoutContinuation(InflateOwner owner, int layoutId, ViewGroup parent,
                              Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.layoutId = layoutId;
        this.parent = parent;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each call builds a new instance with the same owner, layout and parent; the value
        // argument is not used.
        return new InflateLayoutContinuation(owner, layoutId, parent, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy rather than this instance, starting it with the unit value.
        return ((InflateLayoutContinuation) create((CoroutineScope) scope, (Continuation2) completion))
                .invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.checkResult(result);
        int stable = InflateOwner.stable;
        // Finishes without suspending: the inflater's result is returned directly as the lambda's
        // result.
        return ((ViewInflater) owner.lazyInflater.getValue()).inflate(layoutId, parent, false);
    }
}
