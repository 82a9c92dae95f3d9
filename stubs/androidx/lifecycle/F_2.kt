// Stand-in for LiveData.LifecycleBoundObserver (non-public in androidx.lifecycle). Added to the
// owner's lifecycle, it starts the real observation of the camera-state LiveData (which then
// follows the owner's lifecycle) and drops its table entry when the owner is destroyed.
package androidx.lifecycle

import androidx.camera.core.CameraState
import app.hardware.CameraDetails

class F_2(
    private val data: CameraDetails.StateData,
    private val owner: LifecycleOwner,
    private val observer: Observer<CameraState>
) : G_2(), LifecycleEventObserver {
    private var observing = false

    override fun e(owner: LifecycleOwner): Boolean = this.owner === owner

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
            val table = data.observers
            val entry = table.findEntry(observer) ?: return
            entry.previous?.next = entry.next
            entry.next?.previous = entry.previous
            if (table.head === entry) table.head = entry.next
            if (table.tail === entry) table.tail = entry.previous
            table.size--
            return
        }
        if (!observing) {
            observing = true
            data.liveData.observe(owner, observer)
        }
    }
}
