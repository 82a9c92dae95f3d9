package app.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of [owner]'s lifecycle.
 */
fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
