// Stand-in for androidx.transition Transition.TransitionListener as transition 1.5 has it (with the isReverse
// overloads, which default to the plain callbacks); the served transition 1.4.1 lacks them.
package androidx.transition

interface O_2 : Transition.TransitionListener {
    fun onTransitionStart(transition: Transition, isReverse: Boolean) = onTransitionStart(transition)

    fun onTransitionEnd(transition: Transition, isReverse: Boolean) = onTransitionEnd(transition)
}
