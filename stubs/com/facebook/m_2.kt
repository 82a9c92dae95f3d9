// Stand-in for the Facebook SDK's FacebookSdk (R8-renamed; the SDK cannot be had): no application id is configured.
package com.facebook

object m_2 {
    /** getApplicationId() */
    @JvmStatic
    fun b(): String? = null
}
