// Stand-in for fragment's TransitionInfo (R8-renamed internal): its operation, which completes an effect.
package androidx.fragment.app

class TransitionInfoInternal(@JvmField val a: Operation) {
    fun interface Operation {
        fun c(effect: TransitionEffectInternal)
    }
}
