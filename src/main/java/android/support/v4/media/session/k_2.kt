package android.support.v4.media.session

/**
 * The geo payload of a location code, under the name its callers were built with (an outlined
 * string builder): "geo:<latitude>,<longitude>".
 */
object k_2 {
    @JvmStatic
    fun t(latitude: String, longitude: String): String = "geo:$latitude,$longitude"
}
