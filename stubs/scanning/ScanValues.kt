// Stand-ins for ML Kit's Barcode value classes (Barcode.Phone, Email, Address, UrlBookmark, WiFi,
// GeoPoint, the person name pair) under the names the app inlines them with.
package scanning

class PhoneInfo(val number: String?)

class EmailInfo(val address: String?, val subject: String?, val body: String?)

class AddressInfo(val lines: Array<String>?)

class UrlInfo(val url: String?, val type: Int)

class WifiInfo(val ssid: Any?, val password: Any?, val encryptionType: Int, val flags: Int)

class GeoInfo(val latitude: Double, val longitude: Double)

typealias StringPair = Pair<String?, String?>
