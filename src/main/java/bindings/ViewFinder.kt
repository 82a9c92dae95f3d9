package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view by id among the descendants of [root].
 */
object ViewFinder {
    fun find(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    fun findChildView(id: Int, root: View): View? = find(id, root)
}
