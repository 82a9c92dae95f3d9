package app.flow

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import metadata.model.FragmentObserver

/**
 * Collects [flow] while this fragment's view is at least started; collection stops with the view.
 */
fun <T> Fragment.observe(flow: Flow<T>, block: (T) -> Unit) {
    FragmentObserver.observe(this, flow, block)
}
