package strings

/**
 * The geo payload of a location code: "geo:<latitude>,<longitude>".
 */
fun geoUri(latitude: String, longitude: String): String = "geo:$latitude,$longitude"
