package com.elnetra.base.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** The base module's activity base class (receiver of enableFullscreen). */
abstract class BaseCommonActivity : AppCompatActivity() {
    /** Where helpers such as auto-cleared values register their lifecycle observers. */
    val observerRegistry: ObserverRegistry get() = ObserverRegistry(lifecycle)

    class ObserverRegistry(private val lifecycle: Lifecycle) {
        fun register(observer: Any) = lifecycle.addObserver(observer as LifecycleObserver)
    }
}
