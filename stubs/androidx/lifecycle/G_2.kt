// Stand-in for LiveData.ObserverWrapper (private in androidx.lifecycle): e(owner) = isAttachedTo.
package androidx.lifecycle

abstract class G_2 {
    abstract fun e(owner: LifecycleOwner): Boolean
}
