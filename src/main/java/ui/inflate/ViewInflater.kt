package ui.inflate

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Inflates layouts with [fragment]'s inflater (the intro pages' deferred content). */
class ViewInflater(private val fragment: Fragment) {
    fun inflate(layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        fragment.layoutInflater.inflate(layoutId, parent, attachToRoot)
}
