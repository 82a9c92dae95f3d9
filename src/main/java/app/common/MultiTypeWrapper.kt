/*
 * One class stands in for many unrelated listeners and helpers. Each constructor stores an integer
 * kind and a single value object. Every interface method casts value to the type it expects and
 * acts on it. Calls arrive from camera image readers, futures, menu presenters, ad SDK callbacks,
 * annotation-header visitors and descriptor builders, and which methods make sense depends on the
 * constructor used. Only onFailure, onSuccess and toString branch on kind; every other method
 * assumes value already has its type and fails with a cast exception otherwise.
 */
package app.common

import app.annotations.AnnotationList
import app.callbacks.CameraLog
import androidx.camera.core.ImageProxy as ImageFrame
import app.callbacks.ImageReaderProcessor
import app.callbacks.SurfaceProcessor
import androidx.camera.core.impl.Quirk as DeviceQuirk
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy as ImageReaderSource
import app.capture.CaptureSessionState
import app.capture.StateOrdinals
import app.capture.StoppableCallback
import metadata.proto.ProtoItem as ClassLiteral
import app.descriptors.CallableEntity
import app.descriptors.DeclarationOwner
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorRef
import app.descriptors.Visibility
import app.functions.FunctionEntity
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.headers.ClassHeaderReader
import app.headers.DataArrayVisitor
import app.headers.StringArrayVisitor
import app.logging.DebugLog
import app.mediation.PangleInterstitial
import metadata.names.ClassId as SymbolClassId
import metadata.names.Name as SymbolName
import app.preview.PreviewThreadState
import app.quirks.QuirkEntry
import app.receivers.ReceiverValue
import com.elnetra.featuremain.R.id as ScannerIds
import app.settings.SettingsBinder
import Na.m0_2 as TypeSubstitution
import app.tasks.DeferredAction
import app.types.TypeRef
import app.userdata.UserDataKey
import app.visitors.ArgumentVisitor
import metadata.model.DeclarationVisitor as ArrayVisitor

import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.Surface
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.x_2
import androidx.appcompat.widget.A0

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.material.snackbar.Snackbar
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Shared implementation of several listeners and helpers; [kind] selects the behaviour and [value] holds its state.
 */
class MultiTypeWrapper : ImageAvailableListener, FutureCallback<Any?>, PAGInterstitialAdInteractionListener,
    DescriptorBuilder, com.vungle.ads.f_2, x_2, A0, androidx.core.view.f_2, com.bumptech.glide.load.data.f_2,
    ArgumentVisitor {

    /**
     * Kind 0: only the holder is kept, for cache files in fromInputStream; fetcher is not
     * stored.
     */
    constructor(networkCache: ObjectHolder, fetcher: CacheFetcher) {
        // fromInputStream reads value back as the ObjectHolder, so only wrappers built here can
        // load and cache compositions.
        kind = 0
        value = networkCache
    }

    constructor(other: MultiTypeWrapper) {
        kind = 1
        // Copies the payload of the other wrapper's QuirkEntry, or null when it has none. The
        // other wrapper must hold a quirk list, because findFeature casts its value. findFeature
        // matches the exact class, so a subclass of QuirkEntry is not found.
        value = (other.findFeature(QuirkEntry::class.java) as QuirkEntry?)?.payload
    }

    constructor(list: ArrayList<DeviceQuirk>) {
        kind = 6
        // Copies the list, so later changes to the caller's list do not affect hasFeature or
        // findFeature.
        value = ArrayList(list)
    }

    constructor(group: ViewGroup) {
        kind = 7
        // Duration -1 is Snackbar.LENGTH_SHORT; the text starts empty.
        value = Snackbar.make(group, "", -1)
    }

    constructor(binder: SettingsBinder) {
        kind = 9
        HashSet<Any?>()
        value = HashMap<Any?, Any?>()
        // Registers this wrapper as the binder's listener, so the binder calls back into this
        // object from now on; value starts as an empty map.
        binder.listener = this
    }

    constructor(info: ContentInfo) {
        kind = 16
        // toString, e, c, t and r read from this ContentInfo.
        value = info
    }

    /**
     * Selects the role the instance plays. The dedicated constructors set it to 0, 1, 6, 7, 9 or
     * 16, and the two-argument constructor accepts any number.
     */
    @JvmField
    val kind: Int

    /**
     * The single payload that each method casts to its own expected type. It is set once and never
     * reassigned, though the object it refers to can still be changed through it.
     */
    @JvmField
    val value: Any?

    constructor(value: Any?, kind: Int) {
        // Used for kinds with no dedicated constructor, such as 5, which onFailure and onSuccess
        // check. The caller must pair kind with a value of the matching type.
        this.kind = kind
        this.value = value
    }

    /**
     * Returns true at the first quirk whose class is tc or a subtype of it; an empty list gives
     * false. Because this tests assignability, hasFeature can be true while findFeature returns
     * null for the same tc.
     */
    fun hasFeature(tc: Class<*>): Boolean {
        for (quirk in value as ArrayList<DeviceQuirk>) {
            if (tc.isAssignableFrom(quirk.javaClass)) {
                return true
            }
        }
        return false
    }

    /**
     * Parses a Lottie composition as ZIP, GZIP or plain JSON. When cacheMode is non-null, the
     * stream is first written to a cache file through the holder and parsed from that file, with
     * key as the cache key. Otherwise the stream is parsed directly with a null key. Example: a
     * null contentType with key "a.tgs?v=2" takes the GZIP branch, because the query is dropped
     * before the extension check.
     */
    @Throws(IOException::class)
    fun fromInputStream(
        context: Context, key: String, inputStream: InputStream, contentType: String?, cacheMode: String?
    ): LottieResult<LottieComposition> {
        var contentType = contentType
        // A missing content type counts as JSON, so only the URL extension can then select ZIP or
        // GZIP.
        contentType = contentType ?: "application/json"
        var composition: LottieResult<LottieComposition>
        val networkCache = (value as ObjectHolder)
        var source: CacheFormat

        // The format comes from the content type or, failing that, from the URL's extension.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || key.split("?").toTypedArray()[0].endsWith(
                ".lottie"
            )
        ) {
            DebugLog.debug()
            // source records the chosen format so that the rename step below rebuilds the same
            // cache file name; the ZIP test runs before any GZIP test, so the first match wins.
            source = CacheFormat.ZIP
            composition = if (cacheMode != null) {
                val cacheFile = networkCache.writeCacheFile(key, inputStream, source)
                // Here the parse reads back the cache file just written rather than inputStream.
                LottieCompositionFactory.fromZipStreamSync(
                    context,
                    ZipInputStream(FileInputStream(cacheFile)),
                    key
                )
            } else {
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || key.split("?").toTypedArray()[0].endsWith(
                ".tgs"
            )
        ) {
            DebugLog.debug()
            source = CacheFormat.GZIP
            composition = if (cacheMode != null) {
                val cacheFile = networkCache.writeCacheFile(key, inputStream, source)
                LottieCompositionFactory.fromJsonInputStreamSync(
                    GZIPInputStream(FileInputStream(cacheFile)),
                    key
                )
            } else {
                // Without caching, the stream is decompressed in place and the composition gets no
                // cache key.
                LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
            }
        } else {
            DebugLog.debug()
            source = CacheFormat.JSON
            composition = if (cacheMode != null) {
                val cacheFile = networkCache.writeCacheFile(key, inputStream, source)
                LottieCompositionFactory.fromJsonInputStreamSync(
                    FileInputStream(cacheFile.absolutePath),
                    key
                )
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        }
        // A successful parse turns the temporary cache file into the final one.
        if (cacheMode != null && composition.value != null) {
            val cacheName = ObjectHolder.buildCacheFileName(key, source, true)
            val tempFile = File(networkCache.getNetworkCacheDir(), cacheName)
            val originFile = File(tempFile.getAbsolutePath().replace(".temp", ""))
            // A failed rename only logs a warning: the composition is still returned and the
            // temporary file stays where it is.
            val renameResult = tempFile.renameTo(originFile)
            originFile.toString()
            DebugLog.debug()
            if (!renameResult) {
                DebugLog.warn(
                    "Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + originFile.getAbsolutePath() + "."
                )
            }
        }
        // If parsing failed, value is null and the result, carrying its error, is returned without
        // renaming the temporary file.
        return composition
    }

    /**
     * Returns the first quirk whose runtime class equals tc exactly, or null; subclasses do not
     * match.
     */
    fun findFeature(tc: Class<*>): DeviceQuirk? {
        for (quirk in value as ArrayList<DeviceQuirk>) {
            if (quirk.javaClass == tc) {
                return quirk
            }
        }
        return null
    }

    /**
     * The running flag and the handler are read under the state's lock. The preview-failed message
     * is sent only while the preview thread is marked running, so a stopped thread gets nothing.
     */
    fun notifyPreviewFailed() {
        synchronized((value as PreviewThreadState).lock) {
            val unpinned = value as PreviewThreadState
            if (unpinned.running) {
                val handler = unpinned.handler as Handler
                val message = handler.obtainMessage(ScannerIds.zxing_preview_failed)
                message.sendToTarget()
            }
        }
    }

    /**
     * The toolbar color is added only when value holds an Int; a null value gives an empty Bundle.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        val color = value as Int?
        if (color != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.toInt())
        }
        return bundle
    }

    /**
     * Array arguments named data or filePartClassNames go to a DataArrayVisitor and strings goes
     * to a StringArrayVisitor, each given this wrapper. Any other name returns null, which skips
     * that array; name must be non-null or !! throws.
     */
    override fun visitArray(name: SymbolName?): ArrayVisitor? {
        val str = name!!.asString()
        return if ("data" == str || "filePartClassNames" == str) {
            DataArrayVisitor(this)
        } else if ("strings" == str) {
            StringArrayVisitor(this)
        } else {
            null
        }
    }

    /**
     * Writes header fields into the ClassHeaderReader in value. version is set only for an
     * IntArray argument and otherwise keeps its old value. multifileClassName becomes null for any
     * non-string argument. Other names are ignored.
     */
    override fun visit(argument: Any?, name: SymbolName?) {
        val str = name!!.asString()
        val equals = "version" == str
        var cast = value as ClassHeaderReader
        if (equals) {
            if (argument is IntArray) {
                cast.version = argument
            }
        } else if ("multifileClassName" == str) {
            cast.multifileClassName = if (argument is String) {
                argument
            } else {
                null
            }
        }
    }

    override fun a() {
    }

    override fun b() {
    }

    /**
     * Enum entries and class literals are ignored here.
     */
    override fun visitEnum(
        name: SymbolName?,
        enumClassId: SymbolClassId?,
        entryName: SymbolName?
    ) {
    }

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(classId: SymbolClassId?, name: SymbolName?): ArgumentVisitor? {
        return null
    }

    override fun visitClassLiteral(name: SymbolName?, literal: ClassLiteral?) {
    }

    /**
     * Passes the closed menu to the object in value through its A method; closeAll is not used.
     */
    override fun onCloseMenu(
        menu: MenuBuilder?,
        closeAll: Boolean
    ) {
        val actionMenuPresenter = value as androidx.appcompat.app.z_2
        actionMenuPresenter.A(menu)
    }

    /**
     * Passes menu and feature id 108 to the window callback reached through value's l field, and
     * returns true even when no callback is set.
     */
    override fun s(menu: MenuBuilder): Boolean {
        val cb: Window.Callback? = (value as androidx.appcompat.app.z_2).l.callback
        if (cb != null) {
            cb.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Takes the newest image under the processor's lock and does nothing once the processor is
     * closed. A null image or an IllegalStateException from acquireLatestImage ends the call. An
     * image whose id is not in captureIdList is closed at once, which releases it; otherwise
     * ownership passes to imageBundle.
     */
    override fun onImageAvailable(reader: ImageReaderSource) {
        val callback = value as ImageReaderProcessor
        synchronized(callback.lock) {
            if (!callback.closed) {
                val image: ImageFrame
                image = try {
                    reader.acquireLatestImage() ?: return
                } catch (e: IllegalStateException) {
                    CameraLog.error(
                        "ProcessingImageReader",
                        "Failed to acquire latest image.",
                        e
                    )
                    return
                }
                // The capture id is the tag stored under tagKey; a missing tag gives null, which
                // is accepted only if captureIdList contains null.
                val id = image.imageInfo.tagBundle.getTag(callback.tagKey) as Int?
                if (!callback.captureIdList.contains(id)) {
                    CameraLog.warn(
                        "ProcessingImageReader",
                        "ImageProxyBundle does not contain this id: $id"
                    )
                    image.close()
                } else {
                    callback.imageBundle.addImage(image)
                }
                return
            }
        }
    }

    /**
     * Cancels pending messages whose token is cb, including the delayed action that g posts.
     */
    override fun q(cb: MenuBuilder?, sv: MenuItemImpl?) {
        (value as g_2).f.removeCallbacksAndMessages(cb)
    }

    // Posts the hover action for the menu that follows the hovered one after a short delay.
    override fun g(
        cb: MenuBuilder?,
        sv: MenuItemImpl?
    ) {
        val menu = value as g_2
        // All pending messages on the handler are cleared, whatever their token, before a new one
        // is queued.
        menu.f.removeCallbacksAndMessages(null)
        val maybeItem = menu.h
        val size = maybeItem.size
        // Finds cb in menu.h by identity; if cb is absent, nothing is posted.
        var preItemIndex = -1
        var i = 0
        while (i < size) {
            val preItem = maybeItem[i] as androidx.appcompat.view.menu.f_2
            if (cb === preItem.b) {
                preItemIndex = i
                break
            }
            i++
        }

        if (preItemIndex == -1) return

        i = preItemIndex
        // The entry after cb, or null when cb is last, goes to the action; with three entries and
        // cb at index 2, it is null.
        val maybeGroundMenu: androidx.appcompat.view.menu.f_2? =
            if (i + 1 >= maybeItem.size) null else maybeItem[i + 1] as androidx.appcompat.view.menu.f_2
        val dispatcherRunnable = DeferredAction(this, maybeGroundMenu, sv, cb, 1)
        // The action runs 200 ms from now on the uptime clock and carries cb as its token, so q
        // can cancel it.
        val timeInMills = SystemClock.uptimeMillis() + 200L
        menu.f.postAtTime(dispatcherRunnable, cb, timeInMills)
    }

    /**
     * onAdImpression, onAdStart and onAdEnd do nothing here.
     */
    override fun onAdImpression(baseAd: com.vungle.ads.g_2) {
    }

    override fun onAdStart(baseAd: com.vungle.ads.g_2) {
    }

    override fun onAdEnd(baseAd: com.vungle.ads.g_2) {
    }

    /**
     * Play failures are only logged; unlike load failures, they are not passed to the mediation
     * listener.
     */
    override fun onAdFailedToPlay(baseAd: com.vungle.ads.g_2, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdFailedToLoad(baseAd: com.vungle.ads.g_2, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = value as VungleInterstitialAdapter
        // The listener is fetched through VungleInterstitialAdapter.j; when it is null, the load
        // failure is only logged.
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdLoaded(baseAd: com.vungle.ads.g_2) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdLeftApplication(baseAd: com.vungle.ads.g_2) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    /**
     * A click reaches the listener as both a click and an open, in that order.
     */
    override fun onAdClicked(baseAd: com.vungle.ads.g_2) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Reports an open and then an impression on the mediation callback; with no callback set, the
     * event is dropped.
     */
    override fun onAdShowed() {
        val interstitial = value as PangleInterstitial
        val callback: MediationAdCallback? = interstitial.adCallback
        if (callback != null) {
            callback.onAdOpened()
            interstitial.adCallback.reportAdImpression()
        }
    }

    /**
     * Clicks, like dismissals below, are forwarded only when a mediation callback is set.
     */
    override fun onAdClicked() {
        val callback: MediationAdCallback? = (value as PangleInterstitial).adCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val callback: MediationAdCallback? = (value as PangleInterstitial).adCallback
        if (callback != null) {
            callback.onAdClosed()
        }
    }

    /**
     * Kind 5 only logs the failure. Every other kind treats value as a capture session and takes
     * its lock. The stoppable callback is always stopped first; then a session whose state ordinal
     * is 3, 5 or 6 is closed unless the failure is a cancellation.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            5 -> CameraLog.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", t)
            else -> {
                val session = value as CaptureSessionState
                synchronized(session.lock) {
                    (session.callbackHolder.callback as StoppableCallback).stop()
                    val state = StateOrdinals.ordinal(session.state)
                    // Only a session that was still opening is finished here; cancellation is expected.
                    if ((state == 3 || state == 5 || state == 6) && t !is CancellationException) {
                        CameraLog.debug(
                            "CaptureSession",
                            "Opening session with fail " + session.state.toString(),
                            t
                        )
                        // finishClose runs while the session lock is still held.
                        session.finishClose()
                    }
                }
            }
        }
    }

    /**
     * For kind 5, the resolved Surface, possibly null, is offered to the processor's surface sink
     * under its lock, with 1 as the first argument. Every other kind ignores the result.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                val surface = result as Surface?
                val processor = value as SurfaceProcessor
                synchronized(processor.lock) {
                    processor.surfaceSink.offer(1, surface)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Kind 16 wraps the ContentInfo's own text in ContentInfoCompat{...}; other kinds use the
     * default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * e, c, t and r return the source, flags, clip and the ContentInfo itself, so they need a
     * kind-16 wrapper.
     */
    override fun e(): Int {
        return (value as ContentInfo).source
    }

    override fun c(): Int {
        return (value as ContentInfo).flags
    }

    override fun t(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun r(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Returns value uncast, whatever the kind.
     */
    override fun j(): Any? {
        return value
    }

    /**
     * Each builder step returns this without recording its argument, so any chain of with and mark
     * calls leaves value unchanged.
     */
    override fun asBuilder(): DescriptorBuilder {
        return this
    }

    override fun withType(type: TypeRef): DescriptorBuilder {
        return this
    }

    override fun withUserDataKey(userDataKey: UserDataKey): DescriptorBuilder {
        return this
    }

    override fun withReceiver(receiver: ReceiverValue?): DescriptorBuilder {
        return this
    }

    override fun withArguments(parameters: List<*>): DescriptorBuilder {
        return this
    }

    override fun withKind(kind: Int): DescriptorBuilder {
        return this
    }

    override fun withOwner(owner: DeclarationOwner): DescriptorBuilder {
        return this
    }

    override fun withVisibility(visibility: Visibility): DescriptorBuilder {
        return this
    }

    override fun withName(name: SymbolName): DescriptorBuilder {
        return this
    }

    override fun withAdditionalAnnotations(additionalAnnotations: AnnotationList): DescriptorBuilder {
        return this
    }

    override fun withSubstitution(parameters: TypeSubstitution): DescriptorBuilder {
        return this
    }

    override fun withReference(reference: DescriptorRef?): DescriptorBuilder {
        return this
    }

    override fun markPreserved(): DescriptorBuilder {
        return this
    }

    override fun markDropped(): DescriptorBuilder {
        return this
    }

    override fun markHidden(): DescriptorBuilder {
        return this
    }

    override fun markSuppressed(): DescriptorBuilder {
        return this
    }

    /**
     * build casts value to FunctionEntity, so the builder works only when value already holds the
     * finished entity.
     */
    override fun build(): CallableEntity {
        return value as FunctionEntity
    }

}
