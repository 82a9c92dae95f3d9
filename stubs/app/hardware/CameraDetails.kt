// Stand-in for CameraX's CameraInfo internals as inlined by the app: the camera-state LiveData with
// its observer table (LiveData.mObservers) and the zoom-state LiveData.
package app.hardware

import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraState
import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData
import app.collections.MapEntry

class CameraDetails(val cameraInfo: CameraInfo) {
    val stateData = StateData(cameraInfo.cameraState)

    fun zoomData(): ZoomData = ZoomData(cameraInfo.zoomState)

    class StateData(val liveData: LiveData<CameraState>) {
        val observers = ObserverTable()
    }

    class ObserverTable {
        var size = 0
        var head: MapEntry? = null
        var tail: MapEntry? = null

        fun findEntry(key: Any?): MapEntry? {
            var entry = head
            while (entry != null) {
                if (entry.key == key) return entry
                entry = entry.next
            }
            return null
        }
    }

    class ZoomData(private val liveData: LiveData<ZoomState>) {
        fun current(): Any? = liveData.value
    }
}
