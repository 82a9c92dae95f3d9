// Stand-in for lottie's R8-renamed L (global configuration): a is the network cache provider the app set, if any.
package com.airbnb.lottie

object d_2 {
    @JvmField
    var a: Any? = null
}
