/*
 * Wraps one untyped target object and a numeric kind, and implements many unrelated callback and
 * provider interfaces so one class can act as each of them. Every method casts target to the type
 * it expects, so a method may only be called on a holder whose constructor or kind stored that
 * type. Kind picks the branch where one interface method serves two targets: 9 sends ad events to
 * an app-open loader and any other kind to a rewarded loader, and kind 4 splits the future
 * callbacks from the session-processing kinds. The companion's cache file naming is used by
 * writeCacheFile and findCacheFile, both of which go through getNetworkCacheDir and need target to
 * be a CacheContext. decodeErrors is a Reed-Solomon decoder over the GaloisField in target and
 * corrects the caller's array in place.
 */
package app.common

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments as ViewCommandArguments
import app.ads.errors.AdErrors
import app.ads.pangle.AppOpenAdLoader
import app.ads.pangle.RewardedAdLoader
import app.animation.AnimatedValueSource
import app.animation.frame.AnimationFrame
import app.animation.keyframe.FrameSequenceAnimation
import app.animation.keyframe.KeyframeAnimation
import app.animation.keyframe.StaticFrameAnimation
import app.binding.ClearableValue
import app.cache.CacheContext
import app.callbacks.ClosableHandle
import generator.QRCodeGenerator
import app.callbacks.SessionController
import app.emoji.EmojiCallback
import app.emoji.EmojiGlyph
import app.feature.Feature
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.galois.GaloisField
import app.galois.GaloisPolynomial
import net.headers.HeaderList as HeaderListBuilder
import app.inject.InstanceSource
import app.lifecycle.ValueClearObserver
import app.nativead.NativeUiConverter
import app.nativead.model.NativeUiConfig
import app.provider.Resource
import app.provider.ResourceProvider
import app.result.ResultListener
import app.textinput.EditTextHelper

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.core.view.d_2
import androidx.core.view.g_2
import androidx.transition.w_2
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.internal.mlkit_vision_barcode.zzjb
import com.google.android.gms.internal.mlkit_vision_barcode.zzje
import com.google.android.gms.internal.mlkit_vision_barcode.zzjt
import com.google.android.gms.internal.mlkit_vision_barcode.zzlm
import com.google.android.gms.internal.mlkit_vision_barcode.zzlr
import com.google.android.gms.internal.play_billing.zze
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.elnetra.base.config.remote.model.confignativeuidefault.ConfigNativeUiDefaultModel
import com.elnetra.base.ui.BaseCommonActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

import kotlin.reflect.KProperty

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [target] holds the object it works on.
 */
open class ObjectHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ResourceProvider, FutureCallback<Any?>, EmojiCallback, zzlm, PAGAppOpenAdInteractionListener,
    PAGRewardedAdInteractionListener, AnimatedValueSource, d_2, w_2, ViewCommand, ResultListener, InstanceSource {
    companion object {
        @JvmField
        var ghostViewClass: Class<*>? = null
        @JvmField
        var ghostViewClassLoaded: Boolean = false
        @JvmField
        var ghostSaveMethod: Method? = null
        @JvmField
        var ghostSaveMethodLoaded: Boolean = false
        @JvmField
        var ghostRestoreMethod: Method? = null
        @JvmField
        var ghostRestoreMethodLoaded: Boolean = false

        /**
         * Sets ghostViewClassLoaded even when the lookup fails, so a missing class is logged once
         * and later calls return at once with ghostViewClass left null. Nothing here is
         * synchronized, so concurrent first calls may each try the lookup.
         */
        @JvmStatic
        fun loadGhostViewClass() {
            if (!ghostViewClassLoaded) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewClassLoaded = true
            }
        }

        /** Builds the cache file name; names that are too long are replaced by their MD5 hex digest. */
        @JvmStatic
        fun buildCacheFileName(url: String, cacheType: CacheFileType, temp: Boolean): String {
            var extension = cacheType.extension
            if (temp) {
                // The temp flag puts ".temp" in front of the type's extension, so the temp name
                // and the final name for one url differ only there.
                extension = ".temp" + extension
            }
            // Removes every run of non-word characters, so different urls can give the same name,
            // for example "a/b" and "ab".
            var name = url.replace(Regex("\\W+"), "")
            // 242 minus the extension length leaves room for the extension, and the 13-character
            // prefix is added on top, so a name at the limit ends up 255 characters long.
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the long name is cut to maxLength instead of being hashed, so
                    // two long urls sharing that prefix map to the same file.
                    name = name.substring(0, maxLength)
                    return "lottie_cache_" + name + extension
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // With %02x each byte is written as two lowercase hex digits, negative bytes
                    // included, so the 16-byte MD5 digest gives a 32-character name.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return "lottie_cache_" + name + extension
        }
    }

    constructor() : this(null, 27)
    /**
     * Stores header names and values flattened into one array of alternating entries, which
     * toString prints as pairs for kind 29.
     */
    constructor(headers: HeaderListBuilder) : this(headers.namesAndValues.toTypedArray(), 29)
    constructor(match: QRCodeGenerator) : this(match, 15)
    /**
     * The result of findFeature is cast to a non-null Feature, so a null or other result throws
     * here.
     */
    constructor(value: MultiTypeWrapper) : this(value.findFeature(Feature::class.java) as Feature, 2)
    /**
     * Registers an observer built around this holder with the activity; target stays null until
     * bindValue stores a value.
     */
    constructor(activity: BaseCommonActivity) : this(null, 25) {
        val observer = ValueClearObserver(this, 1)
        activity.observerRegistry.register(observer)
    }

    constructor(text: EditText) : this(EditTextHelper(text), 7)
    /**
     * Keeps a ContentInfo.Builder, which n, p and setExtras fill in and build finishes.
     */
    constructor(clip: ClipData, flags: Int) : this(ContentInfo.Builder(clip, flags), 18)
    /**
     * Holds the object through a WeakReference, so this holder does not keep it reachable.
     */
    constructor(path: android.support.v4.media.session.g_2) : this(WeakReference(path), 16)

    private fun ignoreError(e: Throwable) {}

    /**
     * Hands the stream over once: target is cleared, so a second call returns null, and closing
     * the stream is left to the caller.
     */
    fun takeInputStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    /**
     * Needs target to be a CacheContext. A plain file sitting at the directory path is deleted
     * first, so that mkdirs can create the directory in its place.
     */
    fun getNetworkCacheDir(): File {
        val context = (target as CacheContext).context
        val sharedWrapper = com.airbnb.lottie.LInternals.cacheProvider
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Delegate setter: stores the value in target and ignores activity and property; getBoundValue
     * reads it back.
     */
    fun bindValue(activity: BaseCommonActivity, property: KProperty<*>, value: ClearableValue?) {
        target = value
    }

    /**
     * Each layout variant of the default model is converted on its own by one converter bound to
     * the Context in target; variants that are null in the model stay null in the result.
     */
    fun toNativeAdConfig(defaultModel: ConfigNativeUiDefaultModel): NativeUiConfig {
        val context = target as Context
        val converter = NativeUiConverter().apply {
            hostContext = context
        }
        return NativeUiConfig(
            small = defaultModel.small?.let(converter::convert),
            smallCtaTop = defaultModel.smallCtaTop?.let(converter::convert),
            smallCtaRight = defaultModel.smallCtaRight?.let(converter::convert),
            smallIconLeft = defaultModel.smallIconLeft?.let(converter::convert),
            smallIconRight = defaultModel.smallIconRight?.let(converter::convert),
            medium = defaultModel.medium?.let(converter::convert),
            mediumCtaMiddle = defaultModel.mediumCtaMiddle?.let(converter::convert),
            mediumCtaTop = defaultModel.mediumCtaTop?.let(converter::convert),
            mediumCtaRight = defaultModel.mediumCtaRight?.let(converter::convert),
            mediumCtaRightTop = defaultModel.mediumCtaRightTop?.let(converter::convert),
            mediumMediaTop = defaultModel.mediumMediaTop?.let(converter::convert),
            mediumMediaBottom = defaultModel.mediumMediaBottom?.let(converter::convert),
            mediumMediaRight = defaultModel.mediumMediaRight?.let(converter::convert),
            mediumMediaLeft = defaultModel.mediumMediaLeft?.let(converter::convert),
            full = defaultModel.full?.let(converter::convert),
            fullCtaTop = defaultModel.fullCtaTop?.let(converter::convert),
            fullCtaRight = defaultModel.fullCtaRight?.let(converter::convert),
            fullCtaRightTop = defaultModel.fullCtaRightTop?.let(converter::convert)
        )
    }

    /**
     * Copies the stream in 1024-byte chunks into a temp-named file in the network cache directory,
     * and use closes both streams even on failure. The file keeps its .temp name, so
     * findCacheFile, which looks only for non-temp names, does not find it.
     */
    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, cacheType: CacheFileType): File {
        val fileName = buildCacheFileName(url, cacheType, true)
        val file = File(getNetworkCacheDir(), fileName)
        stream.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = inputStream.read(buffer)
                    // Only -1 ends the copy; a read of 0 bytes writes nothing and the loop goes
                    // on.
                    if (bytesRead == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
        return file
    }

    /**
     * Finishes the ContentInfo collected through n, p and setExtras and wraps it.
     */
    override fun build(): g_2 = g_2(MultiTypeWrapper((target as ContentInfo.Builder).build()))

    /**
     * Takes the response code from the result's data, sends it with the data extras to the
     * activity's y when one is set, and logs when the result code is not Activity.RESULT_OK (-1)
     * or the response code is not 0. The activity is finished on every path.
     */
    override fun onResult(time: Any?) {
        val result = time as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        activity.y?.send(responseCode, data?.extras)
        if (result.resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: ${result.resultCode} and billing's responseCode: $responseCode")
        }
        activity.finish()
    }

    override fun handleEmoji(source: CharSequence, start: Int, end: Int, dest: EmojiGlyph): Boolean {
        // Compares the matched span with the String in target. On a match the flags keep their low
        // two bits and gain 4, e.g. 11 becomes (11 and 3) or 4 = 7, and false is returned; any
        // other span returns true.
        if (TextUtils.equals(source.subSequence(start, end), target as String)) {
            dest.flags = dest.flags and 3 or 4
            return false
        }
        return true
    }

    override fun provide(): Resource = target as Resource

    override fun m(transform: View, transformSet: ViewGroup) {}

    override fun n(content: Uri) {
        (target as ContentInfo.Builder).setLinkUri(content)
    }

    override fun onAdClicked() {
        // Kind 9 means target is an app-open loader; every other kind casts target to a rewarded
        // loader. Nothing is reported while the loader's callback is null.
        when (kind) {
            9 -> {
                val callback = (target as AppOpenAdLoader).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }

            else -> {
                val rewardedCallback = (target as RewardedAdLoader).adCallback
                if (rewardedCallback != null) {
                    rewardedCallback.reportAdClicked()
                }
            }
        }
    }

    override fun onAdDismissed() {
        // Same kind split as onAdClicked; a dismissal is passed on as onAdClosed.
        when (kind) {
            9 -> {
                val callback = (target as AppOpenAdLoader).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
            }

            else -> {
                val rewardedCallback = (target as RewardedAdLoader).adCallback
                if (rewardedCallback != null) {
                    rewardedCallback.onAdClosed()
                }
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            9 -> {
                val obj = target as AppOpenAdLoader
                val callback = obj.adCallback
                if (callback != null) {
                    // Opened is reported before the impression, and both happen only when a
                    // callback is set.
                    callback.onAdOpened()
                    obj.adCallback!!.reportAdImpression()
                }
            }

            else -> {
                val obj2 = target as RewardedAdLoader
                val rewardedCallback = obj2.adCallback
                if (rewardedCallback != null) {
                    rewardedCallback.onAdOpened()
                    obj2.adCallback!!.reportAdImpression()
                }
            }
        }
    }

    override fun onFailure(result: Throwable) {
        // Only kind 4 reacts, by closing the handle in target; failures for every other kind are
        // ignored.
        when (kind) {
            4 -> (target as ClosableHandle).close()
        }
    }

    override fun onSuccess(result: Any?) {
        // Kind 4 ignores success. Any other kind treats target as a SessionController.
        when (kind) {
            4 -> Unit

            else -> {
                val session = target as SessionController
                // Under the lock a closed session returns from onSuccess at once, skipping
                // onProcessingFinished. Otherwise the session is marked busy and its pending
                // config is taken.
                val config = synchronized(session.lock) {
                    if (session.closed) {
                        return
                    }
                    session.busy = true
                    session.pendingConfig
                }
                // Processing runs outside the lock, so other threads can take the lock meanwhile.
                // A failure clears the pending config, and busy is reset under the lock whether
                // processing worked or failed.
                try {
                    session.processor.process(config)
                } catch (ignored: Exception) {
                    synchronized(session.lock) {
                        session.pendingConfig.clear()
                    }
                }
                synchronized(session.lock) {
                    session.busy = false
                }
                session.onProcessingFinished()
            }
        }
    }

    override fun onUserEarnedReward(message: PAGRewardItem) {
        // The reward is passed on only when the rewarded loader has a callback set.
        val rewardedCallback = (target as RewardedAdLoader).adCallback
        if (rewardedCallback != null) {
            rewardedCallback.onUserEarnedReward()
        }
    }

    override fun onUserEarnedRewardFail(code: Int, message: String) {
        // A failed reward is only logged as a built error object, and no callback is called.
        val formatError = AdErrors.createError(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, formatError.toString())
    }

    override fun p(sourceType: Int) {
        (target as ContentInfo.Builder).setSource(sourceType)
    }

    override fun perform(view: View, arguments: ViewCommandArguments?): Boolean {
        val viewPager2 = view as ViewPager2
        // Aims at the item before the current one, so item 0 gives -1. The pager is called only
        // when its r is set, and the command returns true either way.
        val position = viewPager2.currentItem - 1
        val pager = (target as androidx.viewpager2.widget.PageAwareAccessibilityProviderInternal).d
        if (pager.r) {
            pager.d(position, true)
        }
        return true
    }

    /**
     * Returns this holder itself as the instance.
     */
    override fun instance(): Any = this

    override fun createAnimation(): KeyframeAnimation {
        val frames = target as ArrayList<*>
        // Only the first frame decides: if it is static a StaticFrameAnimation is built, otherwise
        // a FrameSequenceAnimation. An empty list throws IndexOutOfBoundsException at get(0).
        return if ((frames.get(0) as AnimationFrame).isStatic()) {
            StaticFrameAnimation(frames, 1)
        } else {
            FrameSequenceAnimation(frames)
        }
    }

    override fun keyframes(): List<*> = target as ArrayList<*>

    override fun setExtras(content: Bundle) {
        (target as ContentInfo.Builder).setExtras(content)
    }

    override fun setVisibility(visible: Int) {
        (target as View).setVisibility(visible)
    }

    override fun isStatic(): Boolean {
        val frames = target as ArrayList<*>
        // True only for exactly one frame that is itself static; an empty or multi-frame list
        // gives false without any frame being read.
        return frames.size == 1 && (frames.get(0) as AnimationFrame).isStatic()
    }

    override fun toString(): String = when (kind) {
        // Prints entries 2n and 2n+1 as "name: value" lines, e.g. [A, 1, B, 2] gives "A: 1\nB:
        // 2\n". An odd last entry is dropped because the loop runs size/2 times.
        29 -> {
            @Suppress("UNCHECKED_CAST")
            val value = target as Array<String?>
            val builder = StringBuilder()
            var n = 0
            while (n < value.size / 2) {
                builder.append(value.getOrNull(n * 2)).append(": ").append(value.getOrNull((n * 2) + 1)).append("\n")
                n++
            }
            builder.toString()
        }

        else -> super.toString()
    }

    /**
     * Reed-Solomon decoding: computes the syndromes of [errors] and corrects the found errors in place.
     */
    @Throws(ReedSolomonException::class)
    fun decodeErrors(ecCount: Int, errors: IntArray) {
        // Leading zeros are stripped for evaluation only, e.g. [0, 0, 5, 7] becomes [5, 7] and an
        // all-zero array becomes [0]. Corrections still go to the original array, and positions
        // count from its end, so trimming does not shift them.
        var data = errors
        if (errors.isEmpty()) {
            throw IllegalArgumentException()
        }
        if (errors.size > 1 && errors[0] == 0) {
            var newStart = 1
            while (newStart < errors.size && errors[newStart] == 0) {
                newStart++
            }
            data = if (newStart == errors.size) {
                intArrayOf(0)
            } else {
                errors.copyOfRange(newStart, errors.size)
            }
        }
        // Syndrome i is the received polynomial evaluated at alpha^(generatorBase+i). They are
        // stored in reverse, highest first, the same order data uses.
        val syndromes = IntArray(ecCount)
        var noError = true
        val field = target as GaloisField
        for (i in 0 until ecCount) {
            val point = field.expTable[field.generatorBase + i]
            // At 0 only the constant term is left, which is the last entry. At 1 every power is 1,
            // so the value is the XOR of all entries. Otherwise Horner's rule is used, e.g. [a, b,
            // c] gives (a·x xor b)·x xor c.
            val eval = if (point == 0) {
                data[data.size - 1]
            } else if (point == 1) {
                data.fold(0) { acc, value -> acc xor value }
            } else {
                var total = data[0]
                for (j in 1 until data.size) {
                    total = field.multiply(point, total) xor data[j]
                }
                total
            }
            syndromes[ecCount - 1 - i] = eval
            if (eval != 0) {
                noError = false
            }
        }
        // All-zero syndromes mean the word is already a codeword, and the array is left unchanged.
        if (!noError) {
            // Extended Euclidean algorithm yielding the error locator and evaluator polynomials
            var dividend = GaloisPolynomial(field, syndromes)
            // x^ecCount and the syndrome polynomial start the extended Euclidean algorithm, with
            // the higher-degree one as dividend.
            var divisor = field.buildMonomial(ecCount, 1)
            if (divisor.degree() >= dividend.degree()) {
                val swap = divisor
                divisor = dividend
                dividend = swap
            }
            val zero = field.zero
            var t = field.one
            var tLast = zero
            // Stops once the remainder's degree falls below ecCount/2; e.g. with ecCount 10 it
            // stops at a remainder of degree 4 or less, and t then locates the errors up to a
            // scale factor.
            while (divisor.degree() >= ecCount / 2) {
                if (divisor.isZero()) {
                    throw ReedSolomonException("r_{i-1} was zero")
                }
                val rInv = field.inverse(divisor.coefficient(divisor.degree()))
                var sigmaTilde = zero
                // Long division: each pass cancels the dividend's leading term with a scaled,
                // shifted divisor and adds that monomial to the quotient sigmaTilde.
                while (dividend.degree() >= divisor.degree() && !dividend.isZero()) {
                    val degreeDiff = dividend.degree() - divisor.degree()
                    val scale = field.multiply(dividend.coefficient(dividend.degree()), rInv)
                    sigmaTilde = sigmaTilde.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                    dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))
                }
                // The next t is quotient times t plus the previous t, since subtracting and adding
                // are both XOR in this field.
                val aTimes = sigmaTilde.multiply(t).addOrSubtract(tLast)
                if (dividend.degree() >= divisor.degree()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }
                val remainder = dividend
                dividend = divisor
                divisor = remainder
                tLast = t
                t = aTimes
            }
            val sigmaTildeAtZero = t.coefficient(0)
            // Scaling by the inverse of t(0) makes sigma(0) equal 1; a zero constant term cannot
            // be scaled that way, so decoding fails.
            if (sigmaTildeAtZero == 0) {
                throw ReedSolomonException("sigmaTilde(0) was zero")
            }
            val inverse = field.inverse(sigmaTildeAtZero)
            val sigma = t.multiplyByScalar(inverse)
            val omega = divisor.multiplyByScalar(inverse)
            val degree = sigma.degree()
            // A degree-1 locator 1 + c·x gives its one location c directly. Higher degrees try
            // each nonzero element i as a root and store its inverse, and finding fewer roots than
            // the degree makes decoding fail.
            val errorLocations = if (degree == 1) {
                intArrayOf(sigma.coefficient(1))
            } else {
                val l = IntArray(degree)
                var e = 0
                var i = 1
                while (i < field.size && e < degree) {
                    if (sigma.evaluateAt(i) == 0) {
                        l[e] = field.inverse(i)
                        e++
                    }
                    i++
                }
                if (e != degree) {
                    throw ReedSolomonException("Error locator degree does not match number of roots")
                }
                l
            }
            // Forney's formula: each magnitude is omega(X^-1) divided by the product over the
            // other locations of (1 + X_j·X^-1), times X^-1 when generatorBase is nonzero.
            val errorMagnitudes = IntArray(errorLocations.size)
            for (idx in errorLocations.indices) {
                val l = field.inverse(errorLocations[idx])
                var t2 = 1
                for (j in 0 until errorLocations.size) {
                    if (idx != j) {
                        val term = field.multiply(errorLocations[j], l)
                        // Both branches flip the low bit, giving term XOR 1, which is 1 + term in
                        // the field.
                        t2 = field.multiply(t2, if ((term and 1) == 0) (term or 1) else (term and 1.inv()))
                    }
                }
                errorMagnitudes[idx] = field.multiply(omega.evaluateAt(l), field.inverse(t2))
                if (field.generatorBase != 0) {
                    errorMagnitudes[idx] = field.multiply(errorMagnitudes[idx], l)
                }
            }
            for (idx in errorLocations.indices) {
                val location = errorLocations[idx]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // The log of a location is its distance from the last entry, e.g. log 0 in a
                // 20-entry array fixes index 19. A log at or above the array size would point
                // before the start and is rejected.
                val i2 = errors.size - 1 - field.logTable[location]
                if (i2 < 0) {
                    throw ReedSolomonException("Bad error location")
                }
                // XOR applies the magnitude as a correction straight into the caller's array.
                errors[i2] = errors[i2] xor errorMagnitudes[idx]
            }
        }
    }

    fun findCacheFile(cacheKey: String): File? {
        // Looks for JSON, then ZIP, then GZIP names and returns the first file that exists, so
        // JSON wins when one key is cached in several types. Temp names are never matched.
        val cacheFile = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.JSON, false))
        if (cacheFile.exists()) {
            return cacheFile
        }
        val zipCacheFile = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false))
        if (zipCacheFile.exists()) {
            return zipCacheFile
        }
        val gzipCacheFile = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false))
        if (gzipCacheFile.exists()) {
            return gzipCacheFile
        }
        return null
    }

    fun getMatch(): QRCodeGenerator = target as QRCodeGenerator

    fun getBoundValue(activity: BaseCommonActivity, property: KProperty<*>): Any {
        // Delegate getter paired with bindValue; it throws IllegalStateException while no value is
        // bound.
        val value = target as ClearableValue?
        if (value == null) {
            throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
        }
        return value
    }

    override fun zza(): zzlr {
        // Puts the zzjb from target into a one-entry list and builds the zzlr from it.
        val builder = zzje()
        val listBuilder = zzjt()
        listBuilder.zzb(target as zzjb)
        builder.zzg(listBuilder.zzc())
        return zzlr.zzd(builder)
    }
}
