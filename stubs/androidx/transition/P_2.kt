// Stand-in for androidx.transition Transition.TransitionNotification (package-private in transition 1.5).
package androidx.transition

fun interface P_2 {
    fun a(listener: O_2, transition: Transition, isReverse: Boolean)
}
