// Stand-in for an AppLovin SDK internal (the SDK cannot be had). No ad is ever loaded, so there is nothing to give back.
package com.applovin.impl

class j3_2 {
    companion object {
        @JvmStatic
        fun b(value: Long): Any? = null
    }
}
