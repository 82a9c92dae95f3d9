/*
 * Implements many callback interfaces in one class, with kind selecting behavior in the methods
 * that switch on it. apply maps a value by kind to null, a snapshot view or one of several library
 * conversions. then handles task continuations: kind 8 unwraps a successful wrapped result into a
 * new task, and every other kind converts gRPC status failures to FirebaseFirestoreException and
 * throws. The remaining methods supply a camera preview surface, discard stray captured images,
 * route transition events by kind, or ignore their input.
 */
package app.callbacks

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.transition.O_2
import androidx.transition.P_2
import androidx.transition.Transition
import com.applovin.impl.a3
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.security.SecureRandom
import app.barcode.IterationMapper
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy as ImageReaderHandle
import datastore.DataSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException.Code as ErrorCode
import events.ResultItem
import mapping.Mapper
import results.ResultCallback
import scheduling.PairConsumer
import snapshots.SnapshotView
import taskresults.WrappedResult
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import util.FirestoreUtil
import util.ValueConsumer
import androidx.camera.core.Preview.SurfaceProvider as SurfaceRequestCallback
import androidx.camera.core.SurfaceRequest as SurfaceRequestInfo

/**
 * kind is fixed at construction. Methods that do not switch on kind behave the same for every
 * instance.
 */
class MultiCallback(val kind: Int) :
Mapper, ImageAvailableListener, ResultCallback, SurfaceRequestCallback, Continuation<Any?, Any?>, ValueConsumer,
OnSuccessListener<Any?>, OnFailureListener, P_2, h3_2.a_2 {

    /**
     * Always builds kind 10, for which onSuccess does nothing.
     */
    constructor(mapper: IterationMapper) : this(10)

    override fun a(o: Any?): Any? = j3_2.b(o as Long)

    override fun apply(o: Any?): Any? = when (kind) {
        0 -> null
        4 -> null
        7 -> SnapshotView(o as DataSnapshot)
        21 -> a3.h(o as v4_2)
        23 -> q2_2.y(o as v4_2)
        24 -> q2_2.x(o as v4_2)
        25 -> q2_2.w(o as v4_2)
        26 -> q2_2.v(o as v4_2)
        27 -> q2_2.u(o as v4_2)
        28 -> com.applovin.impl.sdk.ad.b_2.H(o as v4_2)
        else -> com.applovin.impl.sdk.ad.b_2.I(o as v4_2)
    }

    // The value is ignored.
    override fun accept(value: Any?) { }

    override fun onSurfaceRequested(request: SurfaceRequestInfo) {
        // Creates a surface texture sized to the requested resolution, detaches it from any GL
        // context, and wraps it in a Surface. The surface is provided with a direct executor, and
        // the result consumer is given both the surface and the texture.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        request.provideSurface(surface, CameraXExecutors.directExecutor(), PairConsumer(1, surface, texture))
    }

    // The result is ignored.
    override fun onResult(result: Any?) { }

    override fun onFailure(it: Exception) { }

    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> Unit
            else -> (result as ResultItem).process()
        }
    }

    override fun a(p: O_2, t: Transition, ar: Boolean) {
        when (kind) {
            // Kinds 16 to 19 forward start, end, cancel and pause, and any other kind forwards
            // resume. Only start and end pass the boolean flag.
            16 -> p.onTransitionStart(t, ar)
            17 -> p.onTransitionEnd(t, ar)
            18 -> p.onTransitionCancel(t)
            19 -> p.onTransitionPause(t)
            else -> p.onTransitionResume(t)
        }
    }

    override fun then(task: Task<Any?>): Any? { return when (kind) {
        // Kind 8 returns a new task holding the unwrapped result on success, or the same exception
        // on failure.
        8 -> if (task.isSuccessful) Tasks.forResult((task.result as WrappedResult).unwrap())
            else Tasks.forException<Any?>(task.exception!!)
        else -> {
            val random: SecureRandom = FirestoreUtil.random
            // On success, the result is returned cast to Void. On failure, gRPC status exceptions
            // are converted first and a FirebaseFirestoreException is rethrown unchanged. Anything
            // else is wrapped with code UNKNOWN and keeps the original as its cause.
            if (task.isSuccessful) {
                return task.result as Void?
            }
            var exception = task.exception
            if (exception is StatusException) {
                exception = FirestoreUtil.exceptionFromStatus(exception.status)
            } else if (exception is StatusRuntimeException) {
                exception = FirestoreUtil.exceptionFromStatus(exception.status)
            }
            if (exception is FirebaseFirestoreException) {
                throw exception
            }
            throw FirebaseFirestoreException(exception!!.message, ErrorCode.UNKNOWN, exception)
        }
    } }

    override fun onImageAvailable(reader: ImageReaderHandle) {
        try {
            // The latest image is acquired and closed at once through use, so it is not held. An
            // IllegalStateException from acquiring is logged rather than thrown.
            reader.acquireLatestImage().use { image ->
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $image")
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

}
