// Stand-in for an AppLovin SDK internal event source (the SDK cannot be had): its listener and event types.
package com.applovin.impl.sdk

class c_2 {
    interface b_2 {
        fun a(event: a_2)
    }

    class a_2
}
