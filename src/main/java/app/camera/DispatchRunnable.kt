/*
 * Runs one of five deferred calls, chosen by callbackType, using the six untyped fields as
 * positional arguments. Tag 0 builds preview and analysis use cases, binds them through
 * CameraManager and then starts state observation and centre focus. Tags 1 to 3 forward to static
 * ad-mediation calls, and every other tag goes to a web client call. Field names fit only tag 0;
 * under other tags they carry unrelated values. Each field is cast when run executes, so a
 * constructor call whose arguments do not match the tag fails with ClassCastException only at that
 * point.
 */
package app.camera

import app.ads.AdInterceptor

import androidx.camera.core.ImageAnalysis
import app.callbacks.AnalysisUseCase
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview

import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle

import app.dispatch.TaggedAdapter

import com.google.common.util.concurrent.ListenableFuture

import app.provider.BoundCamera
import app.provider.CameraProviderHandle

import app.state.StateCallback

import app.status.CameraStatus

import app.web.ErrorListener

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.ViewGroup
import android.webkit.WebView

import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.applovin.impl.g4_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r4_2
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters

// The tag selects the deferred action; the other fields hold its arguments in order.
class DispatchRunnable(
    val cameraProviderFuture: Any,
    val cameraManagerHelper: Any,
    val lifecycleOwner: Any,
    val cameraSelector: Any,
    val onCameraStateChange: Any,
    val previewView: Any,
    val callbackType: Int,
) : Runnable {

    override fun run() {
        when (this.callbackType) {
            0 -> {
                val future = this.cameraProviderFuture as ListenableFuture<*>
                val helper = this.cameraManagerHelper as CameraManager
                val owner = this.lifecycleOwner as LifecycleOwner
                val selector = this.cameraSelector as CameraSelector
                val callback = this.onCameraStateChange as StateCallback
                val view = this.previewView as PreviewView
                // get blocks the running thread until the provider future completes; this call
                // sits outside the later try, so a failed or interrupted future escapes run
                // instead of being logged.
                val provider = future.get() as CameraProviderHandle
                // Both preview and analysis request 1080 by 1920, a portrait size where the width
                // is less than the height.
                val targetSize = Size(1080, 1920)
                val previewBuilder = Preview.Builder()
                previewBuilder.setTargetResolution(targetSize)
                val previewUseCase = previewBuilder.build()
                previewUseCase.setSurfaceProvider(view.getSurfaceProvider())
                val analysisBuilder = ImageAnalysis.Builder()
                analysisBuilder.setTargetResolution(targetSize)
                // In CameraX, 0 is STRATEGY_KEEP_ONLY_LATEST, so frames that arrive while the
                // analyzer is busy are dropped in favour of the newest one.
                analysisBuilder.setBackpressureStrategy(0)
                val analysisConfig = analysisBuilder.mutableConfig
                // retrieveOption throws IllegalArgumentException for an option that is not set,
                // and the catch turns that into null.
                var existing: Any? = try {
                    analysisConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // Only a config holding both an aspect ratio and a resolution throws; the builder
                // above set only a resolution, so the first lookup gives null and the check
                // passes. A throw here would be outside the try and escape run.
                if (existing != null) {
                    existing = try {
                        analysisConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (existing != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }
                // The use case is built from a copy of the builder's mutable config made by
                // OptionsBundle.from.
                val imageAnalysisUseCase = AnalysisUseCase(ImageAnalysisConfig(OptionsBundle.from(analysisBuilder.mutableConfig)))
                // Frame analysis runs on the I/O executor, so the callback is invoked off the main
                // thread.
                val executor = helper.appExecutors.ioExecutor
                val forwardingCallback = TaggedAdapter(callback, 17)
                // Locks are taken in a fixed order, analyzerLock first and then the analyzer's own
                // lock.
                synchronized(imageAnalysisUseCase.analyzerLock) {
                    val analyzer = imageAnalysisUseCase.analyzerState
                    val listener = TaggedAdapter(forwardingCallback, 1)
                    synchronized(analyzer.lock) {
                        analyzer.analyzer = listener
                        analyzer.executor = executor
                    }
                    // The use case is marked state 1 and notified active only when no analyzer was
                    // set before; this check must run before the assignment below, which would
                    // otherwise make it always false.
                    if (imageAnalysisUseCase.analyzer == null) {
                        imageAnalysisUseCase.state = 1
                        imageAnalysisUseCase.notifyActive()
                    }
                    imageAnalysisUseCase.analyzer = forwardingCallback
                }
                try {
                    // Releasing every earlier use case first lets a repeated run replace the
                    // previous binding instead of adding to it.
                    provider.unbindAll()
                    // The camera is assigned before the three calls below, which all read it
                    // through the manager.
                    helper.camera = provider.bind(owner, selector, previewUseCase, imageAnalysisUseCase)
                    // Bound is reported before observation and focus start, so if either of them
                    // throws, the callback has already received Bound and the error is only
                    // logged.
                    callback.invoke(CameraStatus.Bound.instance)
                    val cameraInfo = (helper.requireCamera() as BoundCamera).core.info()
                    helper.observeCameraInfo(owner, cameraInfo)
                    helper.focusOnCenter()
                } catch (e: Exception) {
                    Log.e("CameraXManager", "Use case binding failed", e)
                }
            }
            1 -> {
                // The six fields map in order onto the static call's six arguments, from the
                // service first to the activity last.
                val mediationService = this.cameraProviderFuture as MediationServiceImpl
                val execution = this.cameraManagerHelper as g4_2
                val config = this.lifecycleOwner as com.applovin.impl.mediation.g_2
                val parameters = this.cameraSelector as MaxAdapterParametersImpl
                val handleResponse = this.onCameraStateChange as r4_2
                val activity = this.previewView as Activity
                MediationServiceImpl.f(mediationService, execution, config, parameters, handleResponse, activity)
            }
            2 -> {
                // The ad, two string ids, activity, container view and lifecycle are passed in the
                // same order to the static load call.
                val fullscreenAd = this.cameraProviderFuture as MaxFullscreenAdImpl
                val activeAdIdToLoad = this.cameraManagerHelper as String
                val loadId = this.lifecycleOwner as String
                val currentActivity = this.cameraSelector as Activity
                val adContainerView = this.onCameraStateChange as ViewGroup
                val lifecycle = this.previewView as Lifecycle
                MaxFullscreenAdImpl.d(fullscreenAd, activeAdIdToLoad, loadId, currentActivity, adContainerView, lifecycle)
            }
            3 -> {
                // The signal-collection arguments are taken from the fields in order, with the
                // execution object coming from the last field.
                val config = this.cameraProviderFuture as com.applovin.impl.mediation.g_2
                val signalProvider = this.cameraManagerHelper as MaxSignalProvider
                val parameters = this.lifecycleOwner as MaxAdapterSignalCollectionParameters
                val activity = this.cameraSelector as Activity
                val listener = this.onCameraStateChange as r4_2
                val execution = this.previewView as g4_2
                com.applovin.impl.mediation.g_2.d(config, signalProvider, parameters, activity, listener, execution)
            }
            else -> {
                // Any tag outside 0 to 3 lands here, so an unknown tag still casts the fields as
                // web-client arguments.
                val interceptor = this.cameraProviderFuture as AdInterceptor
                val url = this.cameraManagerHelper as String
                val errorListener = this.lifecycleOwner as ErrorListener
                val handler = this.cameraSelector as Handler
                val webClient = this.onCameraStateChange as com.vungle.ads.internal.ui.b_2
                val webView = this.previewView as WebView
                com.vungle.ads.internal.ui.b_2.b(interceptor, url, errorListener, handler, webClient, webView)
            }
        }
    }
}
