// Stand-in for a library's internal window-insets dispatcher state (the last insets seen, and the
// groups of listeners they go to).
package app.insets

import androidx.core.graphics.Insets

class InsetsState {
    var visibleInsets: Insets = Insets.NONE
    var ignoringVisibilityInsets: Insets = Insets.NONE
    @JvmField val groups: MutableList<Any> = ArrayList()
}

class InsetsListenerGroup {
    /** Told of the new visible insets and the insets ignoring visibility. */
    fun interface Callback {
        fun onInsetsChanged(insets: Insets, insetsIgnoringVisibility: Insets)
    }

    @JvmField val callbacks: MutableList<Callback> = ArrayList()
}
