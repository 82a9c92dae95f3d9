package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The fragment's coroutine scope: its lifecycle scope, cancelled when the fragment is destroyed.
 */
fun Fragment.fragmentScope(): CoroutineScope = lifecycleScope
