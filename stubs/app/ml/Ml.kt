// Stand-in for the Facebook SDK's on-device ML internals (ModelManager tasks, MTensor, Model,
// the weights parser). The SDK cannot be had; no model is ever downloaded.
package app.ml

import app.download.FileDownloadCallback

/** A float tensor of [shape]. */
class Tensor(@JvmField val shape: IntArray) {
    @JvmField val data = FloatArray(shape.fold(1) { a, b -> a * b })
}

class WeightsParser

class Model(@JvmField val weights: Map<String, Tensor>) {
    companion object {
        @JvmField val keyAliases: Map<String, String> = emptyMap()
    }
}

class ModelTask(@JvmField val name: String, @JvmField val version: Int, @JvmField val ruleUrl: String) {
    companion object {
        /** Downloads nothing here: the SDK's file download is not available. */
        @JvmStatic fun download(url: String, fileName: String, callback: FileDownloadCallback) {}
    }
}
