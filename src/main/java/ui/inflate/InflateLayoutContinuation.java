/*
 * Coroutine body that inflates layoutId through the owner's lazyInflater, with parent and false as
 * the other arguments, and returns the inflated view. invoke makes a fresh copy through create and
 * runs its invokeSuspend with Unit, so each call has its own state. The body contains no
 * suspension point and completes in one step.
 */
package ui.inflate;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

// Suspend lambda that inflates a layout into the given parent.
public final class InflateLayoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InflateOwner owner;
    public final int layoutId;
    public final ViewGroup parent;

    public InflateLayoutContinuation(InflateOwner owner, int layoutId, ViewGroup parent,
                              Continuation completion) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, completion);
        this.owner = owner;
        this.layoutId = layoutId;
        this.parent = parent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value. The copy shares owner, layoutId and parent and takes only the new
        // completion.
        return new InflateLayoutContinuation(owner, layoutId, parent, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InflateLayoutContinuation) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before any inflation is attempted.
        ResultKt.throwOnFailure(result);
        // The inflated view is returned directly as the coroutine's result.
        return owner.lazyInflater.getValue().inflate(layoutId, parent, false);
    }
}
