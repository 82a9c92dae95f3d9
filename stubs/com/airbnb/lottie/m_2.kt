// Stand-in for lottie's R8-renamed LottieCompositionFactory: its task cache (private) and the sync stream loaders.
package com.airbnb.lottie

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream

object m_2 {
    @JvmStatic
    val a: Map<*, *>
        get() = LottieCompositionFactory::class.java.getDeclaredField("taskCache").let {
            it.isAccessible = true
            it.get(null) as Map<*, *>
        }

    @JvmStatic
    fun g(context: Context, stream: ZipInputStream, cacheKey: String?): D_2 =
        D_2(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey))

    @JvmStatic
    fun d(stream: InputStream?, cacheKey: String?): D_2 =
        D_2(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey))
}
