package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.ObjectHolder

/** Clears an auto-cleared value (ObjectHolder kind 25) when its activity is destroyed. */
class ValueClearObserver(private val holder: ObjectHolder, private val kind: Int) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        holder.target = null
    }
}
