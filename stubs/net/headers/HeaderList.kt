// Stand-in for OkHttp's Headers.Builder, whose namesAndValues list is internal to OkHttp.
package net.headers

class HeaderList {
    /** Header names and values, alternating. */
    @JvmField
    val namesAndValues = ArrayList<String>()
}
