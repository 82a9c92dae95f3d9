/*
 * Holds the bound camera and offers zoom, torch, centre-focus and camera-state observation on top
 * of it. The lateinit camera field must be assigned first; the binding runnable in
 * DispatchRunnable does this, and every other method here reaches the camera through requireCamera
 * or the field itself. observeCameraInfo appends an observer entry to the state data's linked list
 * by hand, then registers it with the owner's lifecycle.
 */
package app.camera

import app.barcode.IterationMapper
import app.callbacks.CameraHandle
import app.callbacks.MeteringAction
import app.callbacks.MeteringPoint
import app.callbacks.PointFactory
import androidx.camera.core.ZoomState
import app.collections.MapEntry
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.threading.ExecutorHolder
import app.futures.FailedFuture
import app.futures.FutureUtils
import app.hardware.CameraDetails
import app.settings.AppPreferences
import app.provider.BoundCamera
import app.config.RemoteConfigRepository
import app.tasks.TaggedTask

import android.content.Context
import android.graphics.PointF
import android.util.Log

import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.lifecycle.F_2
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CameraManager @Inject constructor(
    val context: Context,
    val appExecutors: ExecutorHolder,
    appPreferences: AppPreferences,
    remoteConfigRepository: RemoteConfigRepository
) {

    companion object {}

    /**
     * Assigned from provider.bind in the binding runnable; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var camera: BoundCamera
    var zoomRatio: Float = 1f
    /**
     * Records the requested torch state, not a confirmed one: toggleTorch flips it before sending
     * the request and never rolls it back.
     */
    var isTorchOn: Boolean = false

    fun requireCamera(): CameraHandle {
        return camera
    }

    /**
     * A null zoom state or any exception, including an unassigned camera or a failed cast, yields
     * the fallback of 10f.
     */
    fun maxZoomRatio(): Float {
        try {
            val zoomState = (requireCamera() as BoundCamera).core.info().zoomData().current() as ZoomState?
            if (zoomState != null) {
                return zoomState.maxZoomRatio
            }
        } catch (e: Exception) {
            Log.e("CameraXManager", e.message.toString())
        }
        return 10f
    }

    // Registers the observer on the camera state unless it is already bound to another lifecycle.
    fun observeCameraInfo(lifecycleOwner: LifecycleOwner, cameraInfo: CameraDetails) {
        val mapper = IterationMapper(7)
        val uiStateObserver = StateObserver(mapper)
        val cameraState = cameraInfo.stateData
        H_2.a("observe")
        // For a destroyed lifecycle nothing is added and the method returns silently.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val lifecycleBoundObserver = F_2(cameraState, lifecycleOwner, uiStateObserver)
            val observers = cameraState.observers
            val existingEntry = observers.findEntry(uiStateObserver)
            val existing: Any?
            if (existingEntry != null) {
                existing = existingEntry.value
            } else {
                // The size is bumped before linking; on an empty list (tail null) the entry
                // becomes both head and tail, otherwise it is linked after the old tail.
                val newEntry = MapEntry(uiStateObserver, lifecycleBoundObserver)
                observers.size++
                val tail = observers.tail
                if (tail == null) {
                    observers.head = newEntry
                    observers.tail = newEntry
                } else {
                    tail.next = newEntry
                    newEntry.previous = tail
                    observers.tail = newEntry
                }
                existing = null
            }
            val wrapper = existing as G_2?
            if (wrapper != null && !wrapper.e(lifecycleOwner)) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            // Only a newly appended entry is added to the lifecycle; an existing entry that passes
            // the check falls through without a second registration.
            if (wrapper == null) {
                lifecycleOwner.lifecycle.addObserver(lifecycleBoundObserver)
                return
            }
        }
    }

    /**
     * Each call wraps the current camera in a fresh CameraBinding.
     */
    fun getCameraBinding(): CameraBinding = CameraBinding(camera)

    fun toggleTorch(): Boolean {
        isTorchOn = !isTorchOn
        (requireCamera() as BoundCamera).core.control().enableTorch(isTorchOn)
        return isTorchOn
    }

    // Starts focus and metering at the centre of the frame.
    fun focusOnCenter() {
        val pointFactory = PointFactory()
        // Each coordinate is divided by the factory's dimension, so a width of 2 gives x = 0.25
        // and a width of 1 gives x = 0.5.
        val point = PointF(
            0.5f / pointFactory.width,
            0.5f / pointFactory.height
        )
        val meteringPoint = MeteringPoint()
        meteringPoint.x = point.x
        meteringPoint.y = point.y
        val actionBuilder = MeteringAction(meteringPoint)
        actionBuilder.addPoint(meteringPoint, 1)
        // Converting milliseconds to milliseconds leaves 500 unchanged.
        actionBuilder.durationMillis = TimeUnit.MILLISECONDS.toMillis(500L)
        val focusMeteringAction = MeteringAction(actionBuilder)
        val control = (requireCamera() as BoundCamera).core.control()
        // When the control is inactive, no focus task is started; a failed future is built and the
        // method returns early.
        if (!control.isActive()) {
            val exception = OperationCanceledException("Camera is not active.")
            FutureUtils.fallback
            FailedFuture(exception)
            return
        }
        val focusController = control.focusController
        // Wraps the focus request in a callback-backed future and hands it to FutureUtils.guard.
        FutureUtils.guard(CallbackToFutureAdapter.getFuture(TaggedTask(17, focusController, focusMeteringAction)))
    }
}
