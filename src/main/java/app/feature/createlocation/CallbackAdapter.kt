/*
 * Adapts many callback interfaces to one class. Each override casts the constructor's `target` to
 * the type that callback needs, and `kind` picks a branch in the insets, success and reward
 * callbacks. The longest path is `onComplete`: it parses a downloaded weights file into named
 * tensors and renames keys through `Model.keyAliases`. It then builds a `Model` and starts one
 * rule download per task. The other callbacks forward to the target: IME content to an edit text,
 * insets to activities, dialogs or listener groups, and camera images to a ZSL buffer. Tab setup,
 * activity results and ad rewards are forwarded the same way.
 */
package app.feature.createlocation

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.R
import app.ads.RewardedAdHandler
import app.ads.RewardedInterstitialAdHandler
import app.base.BindingDialog
import app.base.BindingFragment
import app.base.InsetsHost
import app.itemcode.ItemCodeTask as CallbackLambda
import app.camera.CameraSessionController
import app.camera.ZslControl
import app.camera.log.CameraLogger
import crashguard.CrashGuard
import app.download.FileDownloadCallback
import app.history.ConsumingLongClickListener
import app.history.HistoryPresenter as HistoryFragment
import app.history.HistoryPageFragment
import app.insets.InsetsListenerGroup
import app.insets.InsetsState
import app.ml.Model
import app.ml.ModelTask
import app.ml.Tensor
import app.ml.WeightsParser
import app.runnables.MergedRunnable
import app.scan.ScanResultFragment
import app.tasks.TaskCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

/**
 * `target` must be an instance of whatever type the invoked callback casts it to, or that callback
 * throws ClassCastException. `kind` is read only by `onApplyWindowInsets`, `onSuccess` and
 * `onUserEarnedReward`.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult>,
    FileDownloadCallback,
    TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener,
    OnUserEarnedRewardListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener {

    /**
     * Example layout: if the first four bytes hold 20, the JSON occupies bytes 4 to 23 and tensor
     * data starts at offset 24. A key with shape [2,3] then takes 6 floats, or 24 bytes, so the
     * next key starts at 48.
     */
    override fun onComplete(file: File) {
        @Suppress("UNCHECKED_CAST")
        val tasks = target as ArrayList<ModelTask>
        // file layout: little-endian length of a JSON shape table, the table, then float32 data per key
        val weights: HashMap<String, Tensor>? = run parse@{
            // When CrashGuard reports `WeightsParser` as crashing, parsing is skipped and
            // `weights` stays null.
            if (!CrashGuard.isCrashing(WeightsParser::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // The whole file is read into one array sized by `available()`, and every
                    // later bound check compares against that size.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Files shorter than four bytes fall through to null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        var offset = jsonLength + 4
                        // The shape table must fit inside the bytes read, or no weights are
                        // returned.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            // An empty shape table makes `names()` return null, and the resulting
                            // exception is caught below, giving no weights.
                            val names = json.names()!!
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Data blocks are consumed in sorted key order, so the file must store
                            // each tensor in that same order, not in JSON order.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, Tensor>()
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                var count = 1
                                // The element count is the product of the dimensions, e.g. [3,4,2]
                                // gives 24. A rank-0 shape gives 1.
                                for (i in 0 until rank) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                val size = count * 4
                                val next = offset + size
                                // One tensor running past the end discards every tensor parsed so
                                // far.
                                if (next > available) {
                                    return@parse null
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, size)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                result[key] = tensor
                                offset = next
                            }
                            // Bytes left after the last tensor are ignored.
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable file yields no weights
                } catch (t: Throwable) {
                    // Exceptions are already handled above, so only non-Exception throwables are
                    // reported to CrashGuard.
                    CrashGuard.handleThrowable(WeightsParser::class.java, t)
                }
            }
            null
        }
        // Renaming needs parsed weights, and its result is null whenever parsing failed.
        val renamed: HashMap<String, Tensor>? = if (weights != null) {
            run remap@{
                val result = HashMap<String, Tensor>()
                // Alias lookup is guarded the same way as parsing, with `Model` as the CrashGuard
                // key.
                val aliases: Map<String, String>? = if (!CrashGuard.isCrashing(Model::class.java)) {
                    try {
                        Model.keyAliases
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(Model::class.java, t)
                        null
                    }
                } else {
                    null
                }
                // Without the aliases the keys can't be renamed, so no model is built.
                if (aliases == null) return@remap null
                for ((name, tensor) in weights) {
                    var key = name
                    // Names without an alias keep their own name. If two names end up with the
                    // same key, the one iterated later replaces the earlier.
                    if (aliases.containsKey(name)) {
                        key = aliases[name] ?: return@remap null
                    }
                    result[key] = tensor
                }
                result
            }
        } else {
            null
        }
        // A constructor exception from `Model` leaves no model, and then nothing is downloaded.
        val model: Model? = if (renamed != null) {
            try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Each task gets its own rule file named from its name and version, e.g. name "scan",
        // version 2 gives "scan_2_rule". All tasks share the one model.
        if (model != null) {
            for (task in tasks) {
                val fileName = "${task.name}_${task.version}_rule"
                ModelTask.download(task.ruleUrl, fileName, TaskCallback(10, task, model))
            }
        }
    }

    /**
     * Wraps committed IME content as a `ContentInfoCompat` and hands it to the `AppCompatEditText`
     * target. Returns true only when `performReceiveContent` reports nothing left over.
     */
    fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        // When flag bit 1 is set on API 25 and up, read permission is requested first. If that
        // fails, nothing is delivered and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    /**
     * Work runs on the controller's executor, and the completer is handed to it there. The
     * returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val camera = target as CameraSessionController
        camera.executor.execute(MergedRunnable(28, camera, completer))
        return "updateSessionConfigAsync"
    }

    /**
     * Any result code other than `RESULT_OK` is ignored.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            (target as ScanResultFragment).onResultOk()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            KIND_FEATURE_ACTIVITY_INSETS -> {
                val bars = insets.getInsets(655)
                // remember the first non-zero top inset app-wide
                if (BaseApp.statusBarHeight == 0) {
                    val top = bars.top
                    if (top > 0) {
                        BaseApp.statusBarHeight = top
                    }
                }
                (target as BaseFeatureActivity<*, *, *>).handleWindowInsets(view, insets)
                // The insets are returned unconsumed, so children still receive them.
                insets
            }
            KIND_INSETS_STATE -> {
                val state = target as InsetsState
                // `Insets.max` keeps the larger value on each side, e.g. left 0 and 10 gives left
                // 10.
                val visible = Insets.max(insets.getInsets(519), insets.getInsets(64))
                val ignoringVisibility = Insets.max(
                    insets.getInsetsIgnoringVisibility(519),
                    insets.getInsetsIgnoringVisibility(64)
                )
                // State and listeners are touched only when a value changed, so repeated identical
                // dispatches do nothing. Groups and their callbacks are walked from last to first.
                if (visible != state.visibleInsets || ignoringVisibility != state.ignoringVisibilityInsets) {
                    state.visibleInsets = visible
                    state.ignoringVisibilityInsets = ignoringVisibility
                    val groups = state.groups
                    for (index in groups.size - 1 downTo 0) {
                        val callbacks = (groups[index] as InsetsListenerGroup).callbacks
                        for (last in callbacks.size - 1 downTo 0) {
                            callbacks[last].onInsetsChanged(visible, ignoringVisibility)
                        }
                    }
                }
                insets
            }
            // Only start and end padding come from the bars, while top and bottom padding are
            // forced to 0. Returning CONSUMED keeps the insets from reaching child views.
            KIND_HISTORY_PAGE_INSETS -> {
                val page = target as BindingFragment
                val bars = insets.getInsets(655)
                val root = (page as HistoryPageFragment).requireBinding().root
                root.setPaddingRelative(bars.left, 0, bars.right, 0)
                WindowInsetsCompat.CONSUMED
            }
            KIND_DIALOG_INSETS -> {
                val dialog = target as BindingDialog
                val bars = insets.getInsets(655)
                val root = dialog.dialogBinding().root
                root.setPaddingRelative(bars.left, 0, bars.right, 0)
                WindowInsetsCompat.CONSUMED
            }
            else -> (target as InsetsHost).onWindowInsetsChanged(view, insets)
        }
    }

    /**
     * Position 0 is titled with `all_scanned` and every other position with `all_created`. Long
     * click is disabled and a `ConsumingLongClickListener` is attached.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titleRes = if (position == 0) R.string.all_scanned else R.string.all_created
        tab.setText((target as HistoryFragment).getString(titleRes))
        val tabView = tab.view
        tabView.isLongClickable = false
        tabView.setOnLongClickListener(ConsumingLongClickListener())
    }

    /**
     * The result is passed on unchanged. Only kind 0 goes to `MapLocationCallback`, and any other
     * kind goes to `CallbackLambda`.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            KIND_MAP_LOCATION_SUCCESS -> (target as MapLocationCallback).invoke(result)
            else -> (target as CallbackLambda).invoke(result)
        }
    }

    /**
     * Kind 9 writes to a `RewardedAdHandler` and any other kind to a
     * `RewardedInterstitialAdHandler`. Both get the same flag and the amount.
     */
    override fun onUserEarnedReward(rewardedItem: RewardItem) {
        when (kind) {
            KIND_REWARDED_AD -> {
                val handler = target as RewardedAdHandler
                handler.rewardEarned = true
                handler.rewardAmount = rewardedItem.amount
            }
            else -> {
                val handler = target as RewardedInterstitialAdHandler
                handler.rewardEarned = true
                handler.rewardAmount = rewardedItem.amount
            }
        }
    }

    /**
     * Only the latest image is queued. A null image adds nothing, and an `IllegalStateException`
     * is logged and dropped while other exceptions propagate.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val zslControl = target as ZslControl
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                zslControl.imageBuffer.enqueue(image)
                return
            }
        } catch (e: IllegalStateException) {
            CameraLogger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Each method matches only its own kinds. An unmatched value, e.g. 5 in `onSuccess`, falls
     * into that method's else branch and its cast.
     */
    companion object {
        const val KIND_MAP_LOCATION_SUCCESS = 0
        const val KIND_FEATURE_ACTIVITY_INSETS = 5
        const val KIND_INSETS_STATE = 8
        const val KIND_REWARDED_AD = 9
        const val KIND_HISTORY_PAGE_INSETS = 14
        const val KIND_DIALOG_INSETS = 15
    }
}
