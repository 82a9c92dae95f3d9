package app.camera

import android.util.Log
import androidx.camera.core.CameraState
import androidx.lifecycle.Observer
import app.barcode.IterationMapper

/**
 * Observer of the bound camera's state; the mapper's kind decides what is done with each state.
 */
class StateObserver(private val mapper: IterationMapper) : Observer<CameraState> {
    override fun onChanged(value: CameraState) {
        mapper.invoke(value)
    }
}

/**
 * Kind 7 (CameraManager.observeCameraInfo): the camera's state changes are logged, with the error
 * code when the camera reports one.
 */
fun IterationMapper.invoke(state: CameraState) {
    when (kind) {
        7 -> Log.d("CameraXManager", "camera state: " + state.type + " error: " + state.error?.code)
    }
}
