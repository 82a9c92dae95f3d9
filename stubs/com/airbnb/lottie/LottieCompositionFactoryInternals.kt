// Stand-in for lottie's LottieCompositionFactory internals: its task cache (private).
package com.airbnb.lottie

object LottieCompositionFactoryInternals {
    @JvmStatic
    val taskCache: Map<*, *>
        get() = LottieCompositionFactory::class.java.getDeclaredField("taskCache").let {
            it.isAccessible = true
            it.get(null) as Map<*, *>
        }
}
