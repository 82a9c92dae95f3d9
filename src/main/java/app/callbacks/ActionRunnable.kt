/*
 * Dispatches small deferred callbacks. Each instance pairs one target object with an integer
 * opcode, and run() casts the target to the type that opcode expects before performing one action
 * on it, so a mismatched pairing fails with a ClassCastException. Opcodes 11 and 12 re-enqueue a
 * fresh ActionRunnable with the same target and opcode on the async queue, which makes the
 * backfill and garbage-collection work repeat after a fixed delay. Opcode 9 starts a delegate
 * worker only when its constraints hold. It also attaches an opcode 10 runnable to the worker's
 * future so that constraint tracking is cancelled when that future completes. Several branches
 * take a lock owned by the target before changing its fields.
 */
package app.callbacks

import android.content.Context
import android.os.HandlerThread
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import app.dispatch.TaggedAdapter as IndexedSupplier
import androidx.concurrent.futures.CallbackToFutureAdapter as CallbackFuture
import androidx.work.impl.constraints.WorkConstraintsTracker as ConstraintsTracker
import constraints.ConstraintsTracking
import kotlinx.coroutines.Job as CancellableJob
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import androidx.work.impl.utils.SynchronousExecutor as DirectExecutor
import featuremain.createcode.CreateBarCodeFragment
import java.util.concurrent.Future as CancelableFuture
import holders.BoundValue
import com.airbnb.lottie.utils.Utils as StreamUtils
import jobs.ScheduledJob
import lambdas.PairFunction
import local.GcResults
import local.GcScheduler
import P4.d_2 as IndexBackfiller
import local.LocalDocumentsView
import local.LocalStore
import local.LruGarbageCollector
import local.RowFlagConsumer
import P4.M_2 as SqlitePersistence
import model.DocumentKey
import model.User
import mutation.MutationBatch
import periodic.PeriodicAction
import remote.AbstractStream
import remote.OnlineStateTracker
import remote.StreamState
import remote.StreamTask
import U4.g_2.DelayedTask
import session.SurfaceSession
import streams.StreamHandle
import tasks.PairedRunnable
import trackingworker.WorkerTags
import util.Assert
import U4.g_2 as AsyncQueue
import U4.p_2 as FirestoreLogger
import U4.g_2.TimerId
import widgets.StateWatcher
import workfutures.FutureCancellation
import androidx.work.impl.WorkManagerImpl as WorkManagerCore
import androidx.work.impl.utils.taskexecutor.TaskExecutor as WorkTaskRunner
import androidx.camera.core.SurfaceRequest as SurfaceRequestInfo

// Runs one deferred action on target; opcode selects which.
class ActionRunnable(val target: Any?, val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            // Completes the adapter's future successfully with a null value.
            0 -> (target as CallbackFuture.Completer<Any?>).set(null)
            1 -> {
                val analyzer = target as FrameAnalyzer
                // Under the analyzer lock, this clears the posted-frame marker. If a frame arrived
                // while this run was pending, it takes that frame out of the cache and analyzes
                // it, so only the most recently cached frame is processed per run.
                synchronized(analyzer.analyzerLock) {
                    analyzer.postedFrame = null
                    val cached = analyzer.cachedFrame
                    if (cached != null) {
                        // The cache is cleared before analyzing, so the same cached frame cannot
                        // be picked up and analyzed a second time.
                        analyzer.cachedFrame = null
                        analyzer.analyzeFrame(cached)
                    }
                }
            }
            2 -> (target as ExecutorService).shutdown()
            3 -> (target as PendingOperation).execute()
            4 -> (target as HandlerThread).quitSafely()
            5 -> {
                val holder = target as ProcessingSurfaceHolder
                synchronized(holder.lock) {
                    // The released flag makes this teardown run once: a later run finds it true
                    // and skips closing the reader and releasing the surfaces again.
                    if (!holder.released) {
                        // The listener is detached before the reader is closed, and then both the
                        // input and output surfaces are released.
                        holder.imageReader.clearListener()
                        holder.imageReader.close()
                        holder.inputSurface.release()
                        holder.outputSurface.terminate()
                        holder.released = true
                    }
                }
            }
            // Cancels the pending surface future with mayInterruptIfRunning set to true.
            6 -> (target as SurfaceRequestInfo).surfaceFuture.cancel(true)
            7 -> {
                val watcher = target as StateWatcher
                // The owner is deactivated only when its state equals 2; any other state leaves
                // this branch without effect.
                if (watcher.owner.state == 2) {
                    watcher.owner.setActive(false)
                }
            }
            8 -> (target as CancelableFuture<*>).cancel(true)
            9 -> {
                val worker = target as ConstraintTrackingWorker
                // Skip when the worker's future was already cancelled.
                if (worker.future.value !is FutureCancellation) {
                    // Reads the delegate worker's class name from the input data. A null or empty
                    // name skips all delegation and fails the work in the final else branch.
                    val className = worker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    if (className != null && className.length != 0) {
                        // Builds the delegate through the worker factory, falling back to default
                        // construction; a null delegate fails the work.
                        worker.delegate = worker.workerFactory.createWorkerWithDefaultFallback(
                            worker.applicationContext, className, worker.workerParameters)
                        if (worker.delegate == null) {
                            logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                            worker.future.set(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkManagerCore.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.workDatabase.workSpecDao()
                            // Looks up this worker's spec by its id string, and a missing spec
                            // also fails the work.
                            val workSpec = workSpecDao.getWorkSpec(worker.id.toString())
                            if (workSpec == null) {
                                val tag = WorkerTags.TAG
                                worker.future.set(ListenableWorker.Result.Failure())
                            } else {
                                val tracker = ConstraintsTracker(workManager.trackers)
                                val dispatcher = (workManager.workTaskExecutor as WorkTaskRunner)
                                    .taskCoroutineDispatcher as TaskDispatcher
                                // Starts listening to constraint changes for the spec on the task
                                // coroutine dispatcher, reporting to this worker. The opcode 10
                                // runnable added to the worker's future cancels that job once the
                                // future completes, whatever the result.
                                val job = ConstraintsTracking.listen(tracker, workSpec, dispatcher, worker)
                                worker.future.addListener(ActionRunnable(job, 10), DirectExecutor())
                                // Constraints are checked once here. If they are met, the delegate
                                // starts; if not, the worker requests a retry without starting the
                                // delegate.
                                if (tracker.areAllConstraintsMet(workSpec)) {
                                    logger.debug(WorkerTags.TAG, "Constraints met for delegate " + className)
                                    try {
                                        val innerFuture = worker.delegate!!.startWork()
                                        // The delegate's future notifies a PairedRunnable, built
                                        // with this worker and that future, on the worker's
                                        // background executor.
                                        innerFuture.addListener(PairedRunnable(18, worker, innerFuture),
                                            worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        val tag = WorkerTags.TAG
                                        val message = "Delegated worker " + className +
                                            " threw exception in startWork."
                                        if (logger.a <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // If startWork throws, the outcome is read under the
                                        // worker lock: unmet constraints give Retry, otherwise
                                        // Failure.
                                        synchronized(worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(WorkerTags.TAG,
                                        "Constraints not met for delegate " + className + ". Requesting retry.")
                                    worker.future.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        logger.error(WorkerTags.TAG, "No worker to delegate to.")
                        worker.future.set(ListenableWorker.Result.Failure())
                    }
                }
            }
            // Cancels the coroutine job with no cause; opcode 9 attaches this action to the
            // worker's future.
            10 -> (target as CancellableJob).cancel(null)
            11 -> {
                val scheduler = target as BackfillScheduler
                val backfiller = scheduler.backfiller as IndexBackfiller
                val supplier = IndexedSupplier(backfiller, 10)
                // Runs the backfill step inside a persistence transaction named Backfill Indexes
                // and receives the count of documents written.
                val documentsWritten = backfiller.persistence.runTransaction("Backfill Indexes", supplier) as Int
                // After logging the count, the same scheduler is re-enqueued with opcode 11 after
                // BACKFILL_DELAY_MS, so each run schedules the next one.
                FirestoreLogger.log(1, "IndexBackfiller", "Documents written: %s", documentsWritten)
                (scheduler.asyncQueue as AsyncQueue).enqueueAfterDelay(TimerId.INDEX_BACKFILL,
                    IndexBackfiller.BACKFILL_DELAY_MS, ActionRunnable(scheduler, 11))
            }
            12 -> {
                val scheduler = target as GcScheduler
                val localStore = scheduler.localStore as LocalStore
                val garbageCollector = scheduler.garbageCollector as LruGarbageCollector
                val supplier = PairFunction(5, localStore, garbageCollector)
                // Collects garbage inside a transaction, marks the scheduler as having run, then
                // re-enqueues itself with opcode 12 after GC_DELAY_MS.
                val results = localStore.persistence.runTransaction("Collect garbage", supplier) as GcResults
                scheduler.hasRun = true
                (scheduler.asyncQueue as AsyncQueue).enqueueAfterDelay(TimerId.GARBAGE_COLLECTION,
                    LruGarbageCollector.GC_DELAY_MS, ActionRunnable(scheduler, 12))
            }
            13 -> {
                // A single-element array acts as a mutable flag that the row consumer can set
                // while it iterates over the migration names.
                val pending = arrayOf(false)
                val persistence = (target as BoundValue).value as SqlitePersistence
                persistence.query("SELECT migration_name FROM data_migrations").forEach(RowFlagConsumer(pending, 1))
                // Only when the flag is set: every distinct uid that has a mutation queue gets its
                // overlays recalculated, and then the BUILD_OVERLAYS migration row is deleted.
                if (pending[0]) {
                    val uids = HashSet<String>()
                    // use closes the cursor even if reading a row throws, and the set keeps each
                    // uid once.
                    persistence.query("SELECT DISTINCT uid FROM mutation_queues").startQuery().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = User(uid)
                        val mutationQueue = persistence.getMutationQueue(user, persistence.getIndexManager(user))
                        val keys = HashSet<DocumentKey>()
                        // Collects the keys touched by every mutation batch of this user, reads
                        // those documents from the remote cache, and recalculates and saves their
                        // overlays.
                        for (batch in mutationQueue.getAllMutationBatches() as ArrayList<MutationBatch>) {
                            keys.addAll(batch.keys())
                        }
                        val overlays = persistence.getDocumentOverlayCache(user)
                        val indexManager = persistence.getIndexManager(user)
                        val remoteDocuments = persistence.remoteDocumentCache
                        LocalDocumentsView(remoteDocuments, mutationQueue, overlays, indexManager)
                            .recalculateAndSaveOverlays(remoteDocuments.getAll(keys))
                    }
                    // The deletion runs only after every user has been processed, so an exception
                    // inside the loop leaves the migration row in place.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            14 -> {
                val session = target as SurfaceSession
                // The field is set to null after release, so a repeated run finds null and
                // releases nothing.
                val surface = session.attachedSurface
                if (surface != null) {
                    surface.release()
                    session.attachedSurface = null
                }
            }
            15 -> {
                val stream = (target as StreamHandle).stream as AbstractStream
                FirestoreLogger.log(1, stream.javaClass.simpleName, "(%x) Stream is open",
                    System.identityHashCode(stream))
                // Marks the stream open and resets its backoff. A health-check task is scheduled
                // only when none is pending, so repeated opens do not stack timers.
                stream.state = StreamState.Open
                stream.backoff.reset()
                if (stream.healthCheck == null) {
                    val healthTask = StreamTask(stream, 0)
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT,
                        AbstractStream.HEALTH_CHECK_INTERVAL_MS, healthTask)
                }
            }
            16 -> {
                val tracker = target as OnlineStateTracker
                // The timer field is cleared because this run is that timer firing. The assertion
                // requires the tracker to still be in state 1; the tracker then logs the offline
                // warning and broadcasts state 3.
                tracker.onlineStateTimer = null
                Assert.hardAssert(tracker.state == 1,
                    "Timer should be canceled if we transitioned to a different state.")
                tracker.logClientOfflineWarning("Backend didn't respond within 10 seconds\n")
                tracker.setAndBroadcastState(3)
            }
            17 -> ScheduledJob.runJob(target as ScheduledJob)
            18 -> {
                val error = target as Throwable
                // Always throws: an OutOfMemoryError is wrapped in a new OutOfMemoryError that
                // keeps the original as its cause, and any other throwable is wrapped in a
                // RuntimeException.
                if (error is OutOfMemoryError) {
                    val e: Throwable = OutOfMemoryError("Firestore (25.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    e.initCause(error)
                    throw e
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.2).", error)
            }
            19 -> {
                val task = target as DelayedTask
                (task.asyncQueue as AsyncQueue).verifyIsCurrentThread()
                if ((task.scheduledFuture as ScheduledFuture<*>?) != null) {
                    task.markDone()
                    (task.runnable as Runnable).run()
                }
            }
            20 -> PeriodicAction.fire(target as PeriodicAction)
            21 -> androidx.appcompat.app.AppCompatDelegateInternal.syncRequestedAndStoredLocales(target as Context)
            22 -> {
                val seekCancelLambda = target as Ref.ObjectRef<*>
                // Invokes the stored lambda if one is present; a null element makes this branch do
                // nothing.
                val lambda = seekCancelLambda.element as (() -> Any?)?
                lambda?.invoke()
            }
            23 -> {
                val effect = target as androidx.fragment.app.TransitionEffectInternal
                // Logs at verbose level only when FragmentManager logging is enabled for that
                // level, then passes the effect to a.c of every entry in effect.c.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                val iterator = effect.c.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as androidx.fragment.app.TransitionInfoInternal).a.c(effect)
                }
            }
            24 -> androidx.fragment.app.FragmentInternals.a(target as Fragment)
            25 -> for (listener in (target as FragmentManager).n as ArrayList<*>) {
                // Each listener is only visited.
            }
            26 -> {
                val worker = target as CoroutineWorker
                // Cancels the worker's coroutine job only when its future ended in cancellation;
                // other completions do nothing here.
                if (worker.future.value is FutureCancellation) {
                    worker.job.cancel(null)
                }
            }
            27 -> {
                val fragment = target as CreateBarCodeFragment
                // Focuses the barcode text field and asks the input method manager to show the
                // soft keyboard with SHOW_IMPLICIT.
                fragment.binding.edBarcodeCommon.requestFocus()
                val context = fragment.context
                val service = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                (service as InputMethodManager).showSoftInput(fragment.binding.edBarcodeCommon, InputMethodManager.SHOW_IMPLICIT)
            }
            28 -> {
                val taskCache = com.airbnb.lottie.LottieCompositionFactoryInternals.taskCache
                // Closes the input stream quietly, without propagating an IOException.
                StreamUtils.closeQuietly(target as InputStream)
            }
            else -> {
                val taskCache = com.airbnb.lottie.LottieCompositionFactoryInternals.taskCache
                // Any opcode not matched above closes the target as a zip stream.
                StreamUtils.closeQuietly(target as ZipInputStream)
            }
        }
    }
}
