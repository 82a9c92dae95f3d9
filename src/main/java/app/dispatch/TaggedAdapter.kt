/*
 * Routes many unrelated callback interfaces through one object: each override either switches on
 * kind or always handles one fixed target type, casting target and forwarding the call or running
 * inline logic. Nothing is stored beyond the two constructor fields, so the caller must pair each
 * kind with a target of the type that branch expects; a mismatched or null target makes the
 * unchecked cast throw when the callback fires. The largest pieces of logic are the
 * future-completer wiring in attachCompleter, the two database jobs in execute and the document
 * backfill loop in get.
 */
package app.dispatch

import androidx.camera.camera2.internal.WaitForRepeatingRequestStartInternal

import E.E0_2
import androidx.camera.core.MetadataImageReaderInternal
import androidx.camera.core.ProcessingImageReaderInternal
import androidx.camera.core.ImageProxy

import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy

import P4.A_2
import P4.M_2

import U4.r_2

import V3.p_2

import android.app.Activity
import android.graphics.Canvas
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.DeferrableSurfaceInternal as DeferrableSurface

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

import com.applovin.impl.v4_2
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayoutInternal as MaskableFrameLayout
import com.google.android.material.navigation.NavigationViewInternal as NavigationView
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.FirebaseFirestore
import com.elnetra.featuremain.ui.BaseMainActivity

import java.util.Collections
import java.util.concurrent.CountDownLatch

import androidx.core.view.accessibility.AccessibilityViewCommand

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FuturesInternal
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import app.state.StateCallback
import app.status.CameraStatus
import permission.NotificationPermissionCounter
import com.google.common.util.concurrent.ListenableFuture

/**
 * One callback object shared by many call sites; [kind] selects which behaviour
 * runs and [target] is the object that behaviour works on.
 */
class TaggedAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>, OnImageAvailableListener, W4.a_2, AsyncFunction<Any?, Any?>, r_2,
    OnSuccessListener<Any?>, ActivityResultCallback<Any?>, d4.a_2, s.a_2, com.applovin.impl.sdk.c_2.b_2, com.facebook.internal.h_2, AccessibilityViewCommand,
    CanvasCompat.CanvasOperation, Continuation<Any?, Any?>, ImageAnalysis.Analyzer {

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        return (target as E.u_2).j
    }

    override fun analyze(event: ImageProxy) {
        when (kind) {
            // Kind 1 forwards to another adapter, whose own kind then picks the branch, so frames
            // can be relayed through a chain of adapters.
            1 -> (target as TaggedAdapter).analyze(event)
            else -> (target as StateCallback).invoke(CameraStatus.Frame(event))
        }
    }

    /**
     * Each branch stores the completer where the target can later complete the future, and returns
     * a string that serves as the future's description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val request = target as WaitForRepeatingRequestStartInternal
                request.d = completer
                "WaitForRepeatingRequestStart[$request]"
            }
            3 -> {
                val reader = target as ProcessingImageReaderInternal
                // The completer is stored while holding the reader's a monitor; the label is the
                // block's last expression and becomes the branch result.
                synchronized(reader.a) {
                    reader.k = completer
                    "ProcessingImageReader-close"
                }
            }
            4 -> {
                val deferrableSurface = target as DeferrableSurface
                synchronized(deferrableSurface.a) {
                    deferrableSurface.d = completer
                }
                "DeferrableSurface-termination($deferrableSurface)"
            }
            5 -> {
                // The identity function and the direct executor pass the source future's outcome
                // to the completer unchanged, on whichever thread completes the source.
                val executor = FuturesInternal.identityFunction
                val scheduled = CameraXExecutors.directExecutor()
                val future = target as ListenableFuture<Any?>
                FuturesInternal.propagateTransform(false, future, executor, completer, scheduled)
                "nonCancellationPropagating[$future]"
            }
            6 -> {
                val processor = target as androidx.camera.core.internal.YuvToJpegProcessorInternal
                // Same pattern as kind 3: the completer is assigned under the processor's b
                // monitor and the label is returned from inside the block.
                synchronized(processor.b) {
                    processor.h = completer
                    "YuvToJpegProcessor-close"
                }
            }
            13 -> {
                (target as androidx.camera.view.TextureViewImplementationInternal).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                // Every kind not listed above lands here, so an unknown kind is treated as a
                // coroutine Job.
                val deferred = target as Job
                // The handler runs once the Job finishes, which lets the completer settle the
                // future from the Job's outcome.
                deferred.invokeOnCompletion(androidx.concurrent.futures.AsListenableFutureCompletionHandler(completer, deferred))
                "Deferred.asListenableFuture"
            }
        }
    }

    override fun d(enabled: Boolean) {
        val payload = target as String
        if (enabled) {
            try {
                val report = A3.b_2(payload)
                if (report.b != null && report.c != null) {
                    w3.h_2.g(report.a, report.toString())
                }
            } catch (e: Exception) {
                // Failures while handling the payload are ignored.
            }
        }
    }

    override fun e(provider: W4.c_2) {
        val owner = target as M4.d_2
        synchronized(owner) {
            if (provider.get() != null) {
                throw ClassCastException()
            }
            synchronized(owner) {
                val listener = owner.a
                if (listener != null) {
                    synchronized(owner) {}
                    listener.b(M4.e_2.b)
                }
            }
            throw NullPointerException()
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            18 -> {
                val store = target as c4.r_2
                // The cutoff is store.b.a() minus store.d.b(); for example 10000 minus 3000 gives
                // 7000, so only events with timestamp_ms below 7000 are counted and deleted.
                val cutoff = store.b.a() - store.d.b()
                val database = store.d()
                // Counting and deleting share one transaction, so the per-transport counts
                // reported below describe the same rows that the delete removes.
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport is told how many of its events are dropped for age
                            // before the rows disappear.
                            store.u(count, Y3.f_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same argument array is reused, keeping the delete condition identical to
                    // the count query; the deleted row count is the branch result.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    // Ending the transaction without marking it successful rolls it back, so if
                    // the query or the reporting throws, no events are deleted.
                    database.endTransaction()
                }
                deleted
            }
            else -> {
                val uploader = target as b4.o_2
                val database = (uploader.b as c4.r_2).d()
                database.beginTransaction()
                val list = try {
                    // The join with DISTINCT yields each transport context that still has at least
                    // one stored event.
                    val contexts = c4.r_2.X(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ), B4.g_2(15)
                    ) as List<*>
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // The loop runs after the transaction has ended, so the per-context calls are made
                // outside it; each context is passed with 1 and false.
                for (context in list) {
                    (uploader.c as b4.e_2).a(context as p_2, 1, false)
                }
                null
            }
        }
    }

    /**
     * Processes collection groups one after another until the document budget is used up
     * or no unprocessed group is left; returns the number of documents processed.
     */
    override fun get(): Any? {
        val backfiller = target as P4.d_2
        val scheduler = backfiller.c
        val indexManager = scheduler.b.b
        // A group returned a second time ends the loop, so a manager that keeps handing back the
        // same group cannot spin forever.
        val processedGroups = HashSet<String>()
        val maxDocuments = backfiller.e
        var remaining = maxDocuments
        while (remaining > 0) {
            val collectionGroup = indexManager.c()
            if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                break
            }
            U4.p_2.a(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
            val groupIndexManager = scheduler.b.b
            val documentsView = backfiller.d.b.f
            val existingOffset = groupIndexManager.d(collectionGroup)
            // Up to remaining documents are read for the group, starting after the offset saved
            // for it.
            val documents = documentsView.a.f(collectionGroup, existingOffset, remaining)
            val overlays: MutableMap<Any?, Any?>
            // Overlays are fetched only when documents left budget: with remaining 50, 20
            // documents leave an overlay limit of 30, while 50 documents skip the overlay queries.
            if (remaining - documents.size > 0) {
                val largestBatchId = existingOffset.e
                val overlayLimit = remaining - documents.size
                val overlayCache = documentsView.c
                val results = HashMap<Any?, Any?>()
                // Single-element arrays let the row handler record the last row's collection path,
                // document id and batch id for the follow-up query.
                val lastCollectionPath = arrayOfNulls<String>(1)
                val lastDocumentId = arrayOfNulls<String>(1)
                val lastBatchId = IntArray(1)
                val queue = U4.h_2()
                val persistence = overlayCache.b as M_2
                val firstQuery = persistence.n("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?")
                firstQuery.i(overlayCache.d as String, collectionGroup, largestBatchId, overlayLimit)
                val rowHandler = A_2(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId, queue, results)
                overlays = results
                // The first query reads overlays with a batch id above the offset's, ordered by
                // batch, path and document, and capped at the overlay limit.
                firstQuery.t(rowHandler)
                // Rows sharing the last batch id may have been cut off by the limit; fetch them too.
                if (lastCollectionPath[0] != null) {
                    // This query has no limit and resumes strictly after the last
                    // (collection_path, document_id) pair, within that same batch id only.
                    val nextQuery = persistence.n("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?")
                    val collectionPath = lastCollectionPath[0]
                    val documentId = lastDocumentId[0]
                    val batchId = lastBatchId[0]
                    nextQuery.i(overlayCache.d as String, collectionGroup, collectionPath, collectionPath, documentId, batchId)
                    nextQuery.R().use { cursor ->
                        while (cursor.moveToNext()) {
                            overlayCache.K(queue, overlays, cursor)
                        }
                    }
                    queue.a()
                }
            } else {
                // Without budget no overlays are read, so the steps below see an empty map.
                overlays = HashMap()
            }
            var maxBatchId = -1
            for (entry in overlays.values) {
                val overlay = entry as R4.m_2
                // A document reached only through an overlay is added to the map, so the overlay
                // has a document to apply to.
                if (!documents.containsKey(overlay.b().a)) {
                    val key = overlay.b().a
                    val lookupKey = overlay.b().a
                    documents.put(key, if (overlay.b() is R4.n_2) documentsView.a.e(lookupKey) else Q4.k_2.d(lookupKey))
                }
                // Stays -1 when there are no overlays; otherwise it ends as the highest batch id
                // among them.
                maxBatchId = Math.max(maxBatchId, overlay.a())
            }
            // Runs with the complete overlay map and key set before the documents and overlays are
            // combined on the next line.
            documentsView.d(overlays, documents.keys)
            val result = P4.f_2.a(maxBatchId, documentsView.a(documents, overlays, Collections.EMPTY_SET))
            val changed = result.b
            groupIndexManager.e(changed)
            val iterator = changed.iterator()
            var latestOffset = existingOffset
            while (iterator.hasNext()) {
                val document = (iterator.next() as Map.Entry<*, *>).value as Q4.k_2
                val candidate = Q4.b_2(document.d, document.a, -1)
                // A candidate replaces the running offset only when it compares strictly greater,
                // so the offset never moves backwards within one group.
                if (candidate.a(latestOffset) > 0) {
                    latestOffset = candidate
                }
            }
            // Math.max keeps the batch part from regressing: an existing batch id of 5 with
            // result.a of -1 stays 5, while result.a of 8 gives 8.
            val newOffset = Q4.b_2(latestOffset.c, latestOffset.d, Math.max(result.a, existingOffset.e))
            U4.p_2.a(1, "IndexBackfiller", "Updating offset: %s", newOffset)
            groupIndexManager.a(collectionGroup, newOffset)
            // Only changed documents count against the budget; a group with no changes is still
            // marked processed, so the loop moves on.
            remaining -= changed.size()
            processedGroups.add(collectionGroup)
        }
        // With a budget of 100 and 64 changed documents this returns 36 subtracted from 100, that
        // is 64.
        return maxDocuments - remaining
    }

    override fun onActivityResult(value: Any?) {
        when (kind) {
            // Kind 16 receives a permission grant flag and handles it in a coroutine on the IO
            // dispatcher, bound to the activity's lifecycle scope.
            16 -> {
                val enabled = value as Boolean
                val activity = target as BaseMainActivity
                val block = NotificationPermissionCounter(enabled, activity, null)
                activity.lifecycleScope.launch(Dispatchers.IO, block = block)
            }
            else -> {
                val result = value as ActivityResult
                val owner = target as c3.r_2
                val resultCode = result.resultCode
                val activity = owner.a.b as CropImageActivity
                // Any result code other than RESULT_OK, or an OK result with no usable uri, closes
                // the crop screen as cancelled.
                if (resultCode == Activity.RESULT_OK) {
                    // Prefer the returned uri, fall back to the one kept by the owner.
                    val data = result.data?.data ?: owner.d
                    if (data == null) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    } else {
                        // The uri is stored first; loading into the view happens only when E is
                        // non-null, otherwise the uri is just kept.
                        activity.C = data
                        val view = activity.E
                        view?.setImageUriAsync(data)
                    }
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            // Kinds 11 and 12 hand the value to a callable target; every other kind treats the
            // value as app-set id info.
            11 -> (target as P7.e_2).invoke(value)
            12 -> (target as E7.k_2).invoke(value)
            else -> com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, value as AppSetIdInfo)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The accessibility command simply clicks the drag handle and reports whether that click
        // was handled.
        return (target as BottomSheetDragHandleView).performClick()
    }

    override fun run(canvas: Canvas) {
        when (kind) {
            // Kind 25 draws through the maskable frame layout; every other kind draws through the
            // navigation view.
            25 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 27 pairs the task with a countdown latch; every other kind passes it to the
            // worker together with the success continuation.
            27 -> Utils.a(target as CountDownLatch, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }

    override fun onImageAvailable(output: ImageReaderProxy) {
        val pipeline = target as MetadataImageReaderInternal
        // The counter is raised under the a monitor before the image reader is handed over for
        // processing.
        synchronized(pipeline.a) {
            pipeline.c++
        }
        pipeline.k(output)
    }

    override fun apply_2(input: Any?): Any? {
        return when (kind) {
            7 -> {
                val firestore = target as FirebaseFirestore
                val queue = input as U4.g_2
                // Everything in this branch is built while holding the i monitor, and the object
                // constructed last is the branch result.
                synchronized(firestore.i) {
                    val databaseRef = firestore.c
                    val instanceKey = firestore.d
                    val settingsHolder = firestore.h
                    val info = E0_2(2, databaseRef, instanceKey)
                    val context = firestore.b
                    val primaryProvider = firestore.e
                    val secondaryProvider = firestore.f
                    val metadata = firestore.j
                    // The components come from applying firestore.a to the settings holder and are
                    // passed last to the constructor below.
                    val components = firestore.a.apply_2(settingsHolder) as N4.n_2
                    N4.j_2(context, info, primaryProvider, secondaryProvider, queue, metadata, components)
                }
            }
            else -> com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.d_2, input as v4_2)
        }
    }
}
