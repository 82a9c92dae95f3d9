// Stand-in for lottie's R8-renamed LottieResult<LottieComposition>: a is the composition (null on failure).
package com.airbnb.lottie

class D_2(@JvmField val result: LottieResult<LottieComposition>) {
    val a: LottieComposition? get() = result.value
}
