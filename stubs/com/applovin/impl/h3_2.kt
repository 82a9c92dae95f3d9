// Stand-in for an AppLovin SDK internal callback interface (the SDK cannot be had).
package com.applovin.impl

interface h3_2 {
    fun interface a_2 {
        fun a(o: Any?): Any?
    }
}
