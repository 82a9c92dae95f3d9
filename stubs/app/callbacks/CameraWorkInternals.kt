// Stand-in for library internals the merged runnables read under R8 names: SurfaceRequest's surface future
// (mSurfaceFuture), WorkManager's log level (Logger.a), the FragmentManager listener list (n), the delegate
// state ConstraintTrackingWorker kept before work-runtime 2.9 (future, delegate, lock, areConstraintsUnmet) and
// CoroutineWorker's future and job (internal in work-runtime). The served work-runtime 2.10 runs these workers in
// a coroutine, so the state is kept here per worker.
package app.callbacks

import android.util.Log
import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.FragmentManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.WeakHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import workfutures.FutureCancellation

private fun <T> Any.privateField(owner: Class<*>, name: String): T {
    val field = owner.getDeclaredField(name)
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return field.get(this) as T
}

val SurfaceRequest.surfaceFuture: ListenableFuture<*>
    get() = privateField(SurfaceRequest::class.java, "mSurfaceFuture")

/** The minimum level the WorkManager logger prints (Log.DEBUG unless configured). */
val Logger.a: Int
    get() = try { privateField(javaClass, "mLoggingLevel") } catch (e: NoSuchFieldException) { Log.DEBUG }

val FragmentManager.n: Any?
    get() = privateField(FragmentManager::class.java, "mBackStackChangeListeners")

val ListenableWorker.workerParameters: WorkerParameters
    get() = privateField(ListenableWorker::class.java, "mWorkerParams")

/** A worker's result future; value is the result, or a FutureCancellation once cancelled. */
class WorkerFuture {
    private val future = SettableFuture.create<ListenableWorker.Result>()

    val value: Any?
        get() = when {
            future.isCancelled -> FutureCancellation()
            future.isDone -> future.get()
            else -> null
        }

    fun set(result: ListenableWorker.Result) = future.set(result)

    fun setFuture(other: ListenableFuture<out ListenableWorker.Result>) = future.setFuture(other)

    fun addListener(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
}

class WorkerState {
    val future = WorkerFuture()
    val job = Job()
    var delegate: ListenableWorker? = null
    val lock = Any()
    @Volatile var areConstraintsUnmet = false
}

private val states = WeakHashMap<ListenableWorker, WorkerState>()

fun ListenableWorker.workerState(): WorkerState = synchronized(states) { states.getOrPut(this) { WorkerState() } }

val CoroutineWorker.future: WorkerFuture get() = workerState().future

val CoroutineWorker.job: Job get() = workerState().job

var ConstraintTrackingWorker.delegate: ListenableWorker?
    get() = workerState().delegate
    set(value) { workerState().delegate = value }

val ConstraintTrackingWorker.lock: Any get() = workerState().lock

var ConstraintTrackingWorker.areConstraintsUnmet: Boolean
    get() = workerState().areConstraintsUnmet
    set(value) { workerState().areConstraintsUnmet = value }
