// Stand-in for an AppLovin SDK internal (the SDK cannot be had). No ad is ever loaded, so there is nothing to give back.
package com.applovin.impl

class q2_2 {
    companion object {
        @JvmStatic fun u(input: v4_2): Any? = null
        @JvmStatic fun v(input: v4_2): Any? = null
        @JvmStatic fun w(input: v4_2): Any? = null
        @JvmStatic fun x(input: v4_2): Any? = null
        @JvmStatic fun y(input: v4_2): Any? = null
    }
}
