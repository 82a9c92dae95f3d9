package views

import android.view.View

/** Runs [action] for each click a ClickObservable passes on ([kind] tells the callers apart). */
class ClickHandler(private val kind: Int, private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = action()
}
