package app.history

import androidx.viewbinding.ViewBinding
import app.base.BindingFragment

/** A page of the history pager whose root CallbackAdapter kind 14 pads for the system bars. */
interface HistoryPageFragment : BindingFragment {
    fun requireBinding(): ViewBinding
}
