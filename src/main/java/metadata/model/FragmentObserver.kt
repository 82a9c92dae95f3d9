/*
 * Collects a flow on behalf of a fragment's view. Every method here hands its arguments to
 * observe, which launches in the view lifecycle's scope and collects only while that lifecycle is
 * at least STARTED.
 */
package metadata.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects a flow while the fragment's view is at least started; collection stops with the view.
 */
object FragmentObserver {
    fun <T> observe(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        // viewLifecycleOwner throws when the fragment has no view, so call this between
        // onCreateView and onDestroyView.
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled on stop and starts a fresh collect on start, so a cold flow
            // replays from its beginning.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    fun <T> observeEvents(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }

    fun <T> collectState(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }

    fun <T> observeFlow(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }

    fun <T> collectEvents(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }

    fun <T> collectEvent(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }

    fun <T> observeEvent(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        observe(fragment, flow, action)
    }
}
