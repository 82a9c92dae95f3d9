// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common.Barcode) as the app inlines
// it: format() and the barcode source (valueType, rawValue, displayValue and the typed payload in
// ML Kit's thin-model parcel zzq). ML Kit's on-device model can't run here, so a barcode is made
// from a ZXing result: the format and value-type numbers are ML Kit's, and the typed fields come
// from ZXing's result parsers.
package scanning

import com.google.android.gms.internal.mlkit_vision_barcode.zzq
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult

class ScanResult(zxing: Result) {
    private val format = FORMATS[zxing.barcodeFormat] ?: -1

    val result: Source

    init {
        val parsed = ResultParser.parseResult(zxing)
        val payload = zzq()
        val valueType = when (parsed.type) {
            ParsedResultType.ADDRESSBOOK -> 1.also { payload.zzm = contact(parsed as AddressBookParsedResult) }
            ParsedResultType.EMAIL_ADDRESS -> 2.also {
                val mail = parsed as EmailAddressParsedResult
                payload.zzf = zzq.Email(mail.tos?.firstOrNull(), mail.subject, mail.body)
            }
            ParsedResultType.ISBN -> 3
            ParsedResultType.TEL -> 4.also { payload.zzg = zzq.Phone((parsed as TelParsedResult).number) }
            ParsedResultType.PRODUCT -> 5
            ParsedResultType.SMS -> 6.also {
                val sms = parsed as SMSParsedResult
                payload.zzh = zzq.Sms(sms.body, sms.numbers?.firstOrNull())
            }
            ParsedResultType.URI -> 8.also { payload.zzj = zzq.Url((parsed as URIParsedResult).title, parsed.uri) }
            ParsedResultType.WIFI -> 9.also {
                val wifi = parsed as WifiParsedResult
                payload.zzi = zzq.Wifi(wifi.ssid, wifi.password, encryption(wifi.networkEncryption))
            }
            ParsedResultType.GEO -> 10.also {
                val geo = parsed as GeoParsedResult
                payload.zzk = zzq.Geo(geo.latitude, geo.longitude)
            }
            ParsedResultType.CALENDAR -> 11.also { payload.zzl = parsed as CalendarParsedResult }
            else -> 7
        }
        val display = when (valueType) {
            // ML Kit shows the plain code for products and books, ZXing's summary for the others.
            3, 5, 7 -> zxing.text
            else -> parsed.displayResult
        }
        result = Source(valueType, zxing.text, display, payload)
    }

    fun format(): Int = format

    class Source(
        private val valueType: Int,
        private val rawValue: String?,
        private val displayValue: String?,
        val source: Any
    ) {
        /** 0: the bundled model's zzmp, else the thin model's zzq; this stand-in fills zzq. */
        val sourceType = 1

        fun valueType(): Int = valueType
        fun rawValue(): String? = rawValue
        fun displayValue(): String? = displayValue
    }

    private companion object {
        /** ML Kit's Barcode.FORMAT_* numbers. */
        val FORMATS = mapOf(
            BarcodeFormat.CODE_128 to 1, BarcodeFormat.CODE_39 to 2, BarcodeFormat.CODE_93 to 4,
            BarcodeFormat.CODABAR to 8, BarcodeFormat.DATA_MATRIX to 16, BarcodeFormat.EAN_13 to 32,
            BarcodeFormat.EAN_8 to 64, BarcodeFormat.ITF to 128, BarcodeFormat.QR_CODE to 256,
            BarcodeFormat.UPC_A to 512, BarcodeFormat.UPC_E to 1024, BarcodeFormat.PDF_417 to 2048,
            BarcodeFormat.AZTEC to 4096
        )

        /** ML Kit's WiFi.TYPE_OPEN 1, TYPE_WPA 2, TYPE_WEP 3. */
        fun encryption(type: String?): Int = when {
            type.equals("WEP", ignoreCase = true) -> 3
            type != null && type.uppercase().startsWith("WPA") -> 2
            else -> 1
        }

        fun contact(card: AddressBookParsedResult): zzq.Contact {
            // ZXing gives whole names ("Sean Owen"); ML Kit splits first and last.
            val name = card.names?.firstOrNull()?.trim()
            return zzq.Contact(
                name?.let { zzq.Name(it.substringBeforeLast(' '), if (it.contains(' ')) it.substringAfterLast(' ') else null) },
                card.org,
                card.title,
                card.phoneNumbers?.map { zzq.Phone(it) }?.toTypedArray(),
                card.emails?.map { zzq.Email(it, null, null) }?.toTypedArray(),
                card.urLs,
                card.addresses?.map { zzq.Address(arrayOf(it)) }?.toTypedArray()
            )
        }
    }
}
