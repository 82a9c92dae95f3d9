// Stand-in for glide's R8-renamed DataRewinder: j = rewindAndGet, b = cleanup.
package com.bumptech.glide.load.data

interface f_2 : DataRewinder<Any> {
    fun j(): Any?

    fun b()

    override fun rewindAndGet(): Any = j() as Any

    override fun cleanup() = b()
}
