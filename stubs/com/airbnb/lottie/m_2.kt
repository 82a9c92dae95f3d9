// Stand-in for lottie's R8-renamed LottieCompositionFactory: its task cache (private).
package com.airbnb.lottie

object m_2 {
    @JvmStatic
    val a: Map<*, *>
        get() = LottieCompositionFactory::class.java.getDeclaredField("taskCache").let {
            it.isAccessible = true
            it.get(null) as Map<*, *>
        }
}
