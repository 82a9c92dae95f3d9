// Stand-in for an AppLovin SDK internal (the SDK cannot be had). No ad is ever loaded, so there is nothing to give back.
package com.applovin.impl

class a3 {
    companion object {
        @JvmStatic
        fun h(input: v4_2): Any? = null
    }
}
