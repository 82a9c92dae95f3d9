// Stand-in for an AppLovin SDK internal (the SDK cannot be had). No ad is ever loaded, so there is nothing to give back.
package com.applovin.impl.sdk.ad

import com.applovin.impl.v4_2

class b_2 {
    companion object {
        @JvmStatic
        fun z(ad: d_2, input: v4_2): Any? = null

        @JvmStatic
        fun H(input: v4_2): Any? = null

        @JvmStatic
        fun I(input: v4_2): Any? = null
    }
}
