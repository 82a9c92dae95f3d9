// Stand-in for lottie's L (global configuration) internals: the network cache provider the app set, if any (private).
package com.airbnb.lottie

object LInternals {
    @JvmField
    var cacheProvider: Any? = null
}
