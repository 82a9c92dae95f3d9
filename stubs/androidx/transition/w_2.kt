// Stand-in for androidx.transition's GhostView interface (package-private, R8-renamed): m = reserveEndViewTransition.
package androidx.transition

import android.view.View
import android.view.ViewGroup

interface w_2 {
    fun m(view: View, viewGroup: ViewGroup)

    fun setVisibility(visibility: Int)
}
