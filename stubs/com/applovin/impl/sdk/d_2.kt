// Stand-in for an AppLovin SDK internal (the SDK cannot be had). No SDK runs, so its events change nothing.
package com.applovin.impl.sdk

class d_2 {
    companion object {
        @JvmStatic
        fun a(owner: d_2, event: c_2.a_2) {
        }
    }
}
