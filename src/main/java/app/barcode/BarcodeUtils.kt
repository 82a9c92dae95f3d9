/*
 * Converts scan results into ItemCode entries, and separately records, and can upload, product
 * codes whose country prefix is unknown. toItemCodes branches on each result's valueType and reads
 * structured fields from the result's source, cast one of two ways depending on sourceType. It
 * then normalises the strings and builds one ItemCode subclass per result, dropping results whose
 * structured data is missing. reportUnknownBarcode keeps a history of unknown codes in
 * AppPreferences as a '‼'-joined list of value;time entries. It uses the shared
 * lastReportedBarcode to avoid sending a code contained in the last one sent.
 */
package app.barcode

import android.content.Context
import android.os.Build
import strings.geoUri
import android.util.Log
import android.util.Patterns
import app.settings.AppPreferences
import app.util.getCurrentTimeMillis
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzmp
import com.google.android.gms.internal.mlkit_vision_barcode.zzq
import com.google.firebase.firestore.FirebaseFirestore
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import events.EventPayload
import java.util.Locale
import java.util.regex.Pattern
import com.elnetra.featuremain.R.string as StringIds
import scanning.AddressInfo
import scanning.ContactInfo
import scanning.EmailInfo
import scanning.GeoInfo
import scanning.PhoneInfo
import scanning.ScanResult
import scanning.StringPair
import scanning.UrlInfo
import scanning.WifiInfo
import strings.replace
import strings.replaceWithoutComma

/**
 * Last barcode value sent to Firestore by reportUnknownBarcode, kept across calls for the life of
 * the process. It is compared with contains, so a code that is a substring of this value is not
 * sent again. It starts empty, and an empty barcode is never sent.
 */
var lastReportedBarcode = ""

/**
 * Builds ItemCodes in list order, skipping any result whose branch yields null. Each entry gets
 * contents, the scan format, a localized type label read from context, false and the current time,
 * and most branches also pass true. The returned list is new and may be shorter than the input.
 */
fun List<ScanResult>.toItemCodes(context: Context): ArrayList<ItemCode> {
    val listResult = ArrayList<ItemCode>()
    forEach { scanResult ->

        val itemCode: ItemCode? = when (scanResult.result.valueType()) {
            // Contact results take the note from the raw text with a regex and every other field
            // from the structured contact in the source.
            1 -> {
                val contents = scanResult.result.rawValue() ?: ""
                var note = ""
                try {
                    // The capture runs from 'NOTE:' to the end of that line, and with several
                    // matches the last one wins. For MECARD text the capture runs on into later
                    // fields, so it is cut at the first semicolon. For example,
                    // 'MECARD:N:A;NOTE:hi;TEL:1;;' first captures 'hi;TEL:1;;' and then keeps
                    // 'hi'.
                    val p =
                        Pattern.compile("NOTE:(.*)", Pattern.CASE_INSENSITIVE)
                    val m = p.matcher(contents)
                    while (m.find()) {
                        note = m.group(1)
                        note = if ((contents.contains("MECARD") || contents.contains("mecard")) && note.contains(
                                ";"
                            )
                        ) {
                            note.substring(0, note.indexOf(";"))
                        } else {
                            note
                        }
                    }
                } catch (ex: Exception) {
                    // Keep the note found so far
                }

                // With sourceType 0 the source is read as zzmp, and any other value as zzq. Both
                // expose the same contact fields under different accessor names and must map to
                // the same ContactInfo argument order.
                val contactInfo = when (scanResult.result.sourceType) {
                    // All phones, emails, URLs and addresses are collected here, and null list
                    // entries are skipped, although only the first of each is used below.
                    0 -> (scanResult.result.source as zzmp).zzd()?.let { contact ->
                        val name = contact.zza()?.let { StringPair(it.zza(), it.zzc()) }
                        val phones = ArrayList<PhoneInfo>()
                        contact.zzf()?.forEach { item ->
                            if (item != null) {
                                phones.add(PhoneInfo(item.zzb()))
                            }
                        }
                        val emails = ArrayList<EmailInfo>()
                        contact.zze()?.forEach { item ->
                            if (item != null) {
                                emails.add(EmailInfo(item.zzb(), item.zzd(), item.zzc()))
                            }
                        }
                        // A null array becomes an empty list, so ContactInfo always receives a
                        // list for this slot.
                        val urls = if (contact.zzg() != null) {
                            Preconditions.checkNotNull(contact.zzg()).asList()
                        } else {
                            ArrayList<String>()
                        }
                        val addresses = ArrayList<AddressInfo>()
                        contact.zzd()?.forEach { item ->
                            if (item != null) {
                                addresses.add(AddressInfo(item.zzb()))
                            }
                        }
                        // The argument order must match the other branch. The block below reads
                        // these values back through single-letter fields and casts, so reordering
                        // here changes which value lands in which ItemCode field.
                        ContactInfo(name, contact.zzb(), contact.zzc(), phones, emails, urls, addresses)
                    }

                    else -> (scanResult.result.source as zzq).zzm?.let { contact ->
                        val name = contact.zza?.let { StringPair(it.zzd, it.zzf) }
                        val phones = ArrayList<PhoneInfo>()
                        contact.zzd?.forEach { item ->
                            if (item != null) {
                                phones.add(PhoneInfo(item.zzb))
                            }
                        }
                        val emails = ArrayList<EmailInfo>()
                        contact.zze?.forEach { item ->
                            if (item != null) {
                                emails.add(EmailInfo(item.zzb, item.zzc, item.zzd))
                            }
                        }
                        val urls = contact.zzf?.asList() ?: ArrayList<String>()
                        val addresses = ArrayList<AddressInfo>()
                        contact.zzg?.forEach { item ->
                            if (item != null) {
                                addresses.add(AddressInfo(item.zzb))
                            }
                        }
                        ContactInfo(name, contact.zzb, contact.zzc, phones, emails, urls, addresses)
                    }
                }

                // A null contact drops the whole result even when a note was parsed. Only the
                // first entry of each list is kept, and each missing value becomes an empty
                // string.
                contactInfo?.let {
                    val format = scanResult.format()
                    val formatName = context.getString(StringIds.tv_contact)
                    val time = getCurrentTimeMillis()
                    val name = it.a as StringPair?
                    val phone = (it.d as List<*>).firstOrNull() as PhoneInfo?
                    val address = (it.g as List<*>).firstOrNull() as AddressInfo?
                    val email = (it.e as List<*>).firstOrNull() as EmailInfo?
                    val organization = it.b as String?
                    val url = (it.f as List<*>).firstOrNull() as String?
                    val title = it.c as String?
                    ItemCode.ContactCode(
                        CodeType.CONTACT(),
                        contents,
                        format,
                        formatName,
                        false,
                        time,
                        true,
                        name?.first ?: "",
                        name?.second ?: "",
                        phone?.number ?: "",
                        address?.lines?.firstOrNull() ?: "",
                        email?.address ?: "",
                        organization ?: "",
                        url ?: "",
                        title ?: "",
                        note
                    )
                }
            }

            // The MailCode receives address, subject and body in that order, with an empty string
            // for any that is null.
            2 -> {
                val emailAddress = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzf()?.let {
                        EmailInfo(it.zzb(), it.zzd(), it.zzc())
                    }

                    else -> (scanResult.result.source as zzq).zzf?.let {
                        EmailInfo(it.zzb, it.zzc, it.zzd)
                    }
                }
                emailAddress?.let {
                    ItemCode.MailCode(
                        CodeType.EMAIL(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.tv_email),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        emailAddress.address ?: "",
                        emailAddress.subject ?: "",
                        emailAddress.body ?: ""
                    )
                }
            }

            // A null display value drops the result; otherwise it is stored as the book number.
            3 -> {
                // ISBN
                val isBn = scanResult.result.displayValue()
                isBn?.let {
                    ItemCode.BookCode(
                        CodeType.ISBN(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.tv_isbn),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        isBn
                    )
                }
            }

            // Only the number is kept, passed by name, and a null number becomes an empty string.
            4 -> {
                val phone = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzh()?.let { PhoneInfo(it.zzb()) }
                    else -> (scanResult.result.source as zzq).zzg?.let { PhoneInfo(it.zzb) }
                }
                phone?.let {
                    ItemCode.PhoneCode(
                        CodeType.PHONE(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.tv_phone),
                        false,
                        getCurrentTimeMillis(),
                        phone = it.number ?: ""
                    )
                }
            }

            5 -> {
                val product = scanResult.result.displayValue()
                product?.let {
                    ItemCode.ProductCode(
                        CodeType.PRODUCT(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.tv_product),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        product
                    )
                }
            }

            // The pair's second value is passed to SMSCode before its first, the reverse of how
            // the pair is built.
            6 -> {
                val smsInfo = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzi()?.let { StringPair(it.zza(), it.zzb()) }
                    else -> (scanResult.result.source as zzq).zzh?.let { StringPair(it.zza, it.zzb) }
                }
                smsInfo?.let {
                    ItemCode.SMSCode(
                        CodeType.SMS(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.result_sms),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        smsInfo.second ?: "",
                        smsInfo.first ?: ""
                    )
                }
            }

            8 -> {
                val urlInfo = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzj()?.let { UrlInfo(it.zzb(), 0) }
                    else -> (scanResult.result.source as zzq).zzj?.let { UrlInfo(it.zzb, 0) }
                }
                urlInfo?.let {
                    val contents = scanResult.result.rawValue() ?: ""
                    val format = scanResult.format()
                    val formatName = context.getString(StringIds.tv_url)
                    val time = getCurrentTimeMillis()
                    var url = it.url
                    if (url != null && url.isNotEmpty()) {
                        // The lowercase copy only feeds the prefix tests, so the stripped or
                        // prefixed url keeps its original case.
                        val lowerUrl = url.lowercase(Locale.getDefault())
                        if (lowerUrl.startsWith("url")) {
                            if (lowerUrl.startsWith("url:")) {
                                url = url.substring(4)
                            }
                            else if (lowerUrl.startsWith("url")) {
                                url = url.substring(3)
                            }
                        } else if (lowerUrl.startsWith("www.")) {
                            url = "http://$url"
                        }
                    }
                    ItemCode.UrlCode(
                        CodeType.URL(),
                        contents,
                        format,
                        formatName,
                        false,
                        time,
                        url = url ?: ""
                    )
                }
            }

            // The two branches pass their source accessors to WifiInfo in different orders. The
            // WifiCode reads the values back as ssid, password and encryptionType, so changing
            // either order swaps fields.
            9 -> {
                val wifiInfo = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzk()?.let {
                        WifiInfo(it.zzc(), it.zzb(), it.zza(), 0)
                    }

                    else -> (scanResult.result.source as zzq).zzi?.let {
                        WifiInfo(it.zza, it.zzb, it.zzc, 0)
                    }
                }
                wifiInfo?.let {
                    ItemCode.WifiCode(
                        CodeType.WIFI(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.result_wifi),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        (it.ssid as String?) ?: "",
                        (it.password as String?) ?: "",
                        it.encryptionType
                    )
                }
            }

            // Each coordinate comes from the structured GeoInfo when its number string appears
            // verbatim in the raw text. Otherwise it is rebuilt from the raw text after stripping
            // a 'GEO:' or 'geo:' prefix.
            10 -> {
                val location = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzg()?.let { GeoInfo(it.zza(), it.zzb()) }
                    else -> (scanResult.result.source as zzq).zzk?.let { GeoInfo(it.zza, it.zzb) }
                }
                location?.let {
                    // Double.toString can differ from the raw text. For example, latitude 40.0
                    // prints as '40.0', which raw text 'geo:40,-74' does not contain, so that case
                    // takes the text fallback.
                    val latitude = it.latitude.toString()
                    val contents = scanResult.result.rawValue() ?: ""
                    val rawResult = contents.replace("GEO:", "").replace("geo:", "")
                    val lat =
                        if (!contents.contains(latitude)) {
                            // When the text holds a number, commas become dots before the helper
                            // runs, and any commas left afterwards are removed.
                            if (DateFormatter.isContainsNumber(rawResult)) {
                                replace(rawResult.replace(",", ".")).replace(
                                    ",",
                                    ""
                                )
                            } else {
                                replace(rawResult).replace(",", "")
                            }
                        } else {
                            latitude
                        }

                    val longitude = it.longitude.toString()
                    val lonContents = scanResult.result.rawValue() ?: ""
                    val lonRawResult = lonContents.replace("GEO:", "").replace("geo:", "")
                    val lon =
                        if (!lonContents.contains(longitude)) {
                            if (DateFormatter.isContainsNumber(lonRawResult)) {
                                replaceWithoutComma(lonRawResult.replace(",", ".")).replace(",", "")
                                    .replace(",", ".")
                            } else {
                                replaceWithoutComma(lonRawResult).replace(",", "").replace(",", ".")
                            }
                        } else {
                            longitude
                        }

                    // The contents are rebuilt with geoUri from the chosen strings rather than
                    // kept as the raw value, so the stored item matches the lat and lon fields.
                    ItemCode.LocationCode(
                        CodeType.LOCATION(),
                        geoUri(lat, lon),
                        scanResult.format(),
                        context.getString(StringIds.tv_location),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        lat,
                        lon
                    )
                }
            }

            // The source is only checked for event data, and EventPayload serves as a non-null
            // marker. Every stored field is read from the raw text through
            // DateFormatter.getProperty, using the iCalendar names SUMMARY, DESCRIPTION, LOCATION,
            // DTSTART and DTEND.
            11 -> {
                val event = when (scanResult.result.sourceType) {
                    0 -> (scanResult.result.source as zzmp).zzc()?.let { EventPayload(6) }
                    else -> if ((scanResult.result.source as zzq).zzl == null) null else EventPayload(6)
                }
                event?.let {
                    val contents = scanResult.result.rawValue().orEmpty()
                    ItemCode.EventCode(
                        CodeType.EVENT(),
                        scanResult.result.rawValue() ?: "",
                        scanResult.format(),
                        context.getString(StringIds.tv_event),
                        false,
                        getCurrentTimeMillis(),
                        true,
                        DateFormatter.getProperty(contents, "SUMMARY"),
                        DateFormatter.getProperty(contents, "DESCRIPTION"),
                        DateFormatter.getProperty(contents, "LOCATION"),
                        DateFormatter.getProperty(contents, "DTSTART"),
                        DateFormatter.getProperty(contents, "DTEND")
                    )
                }
            }

            else -> {
                // If we didn't find a specific type, use generic display method
                val resultStr = scanResult.result.displayValue()

                // The tests run in this order: a display value fully matching Patterns.WEB_URL
                // becomes a UrlCode, otherwise format 128 becomes a ProductCode, otherwise the
                // value becomes a TextCode. A null display value drops the result.
                resultStr?.let { itStr ->
                    if (Patterns.WEB_URL.matcher(itStr).matches()) {
                        ItemCode.UrlCode(
                            CodeType.URL(),
                            scanResult.result.rawValue() ?: "",
                            scanResult.format(),
                            context.getString(StringIds.tv_url),
                            false,
                            getCurrentTimeMillis(),
                            url = itStr
                        )

                    } else if (scanResult.format() == 128) {
                        ItemCode.ProductCode(
                            CodeType.PRODUCT(),
                            scanResult.result.rawValue() ?: "",
                            scanResult.format(),
                            context.getString(StringIds.tv_product),
                            false,
                            getCurrentTimeMillis(),
                            true,
                            itStr
                        )

                    } else {
                        // Codabar values carry start and stop characters
                        val contentItem = scanResult.result.rawValue()?.let {
                            // Dropping the first and last characters turns a raw value such as
                            // 'A1234B' into '1234'.
                            if (scanResult.format() == 8) {
                                it.substring(1, it.length - 1)
                            } else {
                                it
                            }
                        }
                        // The label is the barcode string for formats isOneDimensional accepts and
                        // the document string for all others. The TextCode stores the trimmed raw
                        // value as contents but the display value as its text.
                        ItemCode.TextCode(
                            CodeType.TEXT(),
                            contentItem ?: "",
                            scanResult.format(),
                            if (isOneDimensional(scanResult.format())) {
                                context.getString(StringIds.tv_barcode)
                            } else {
                                context.getString(StringIds.txt_note_document)
                            },
                            false,
                            getCurrentTimeMillis(),
                            true,
                            itStr
                        )
                    }
                }
            }
        }
        // Because results whose branch produced null are skipped, positions in the returned list
        // need not line up with the input.
        itemCode?.let { result ->
            listResult.add(result)
        }
    }
    return listResult
}

/**
 * True for format codes 1, 2, 4 and 8, false for any other value.
 */
fun isOneDimensional(formatOfCode: Int): Boolean =
    formatOfCode == 2 ||
        formatOfCode == 4 ||
        formatOfCode == 1 ||
        formatOfCode == 8

/**
 * Records the first EAN-13 product code whose prefix has no known country in the
 * [appPreferences] flashCameraId list and, if [isReportUnknownBarcode] is set,
 * reports it to Firestore.
 *
 * @return false if no such code was found or it was already recorded at least
 *         3 seconds ago, true otherwise.
 */
fun List<ScanResult>.reportUnknownBarcode(
    context: Context,
    appPreferences: AppPreferences,
    isReportUnknownBarcode: Boolean
): Boolean {
    // Handles at most one result: the first product-type result in format 32 whose country is
    // Unknown ends the loop with a return. Results of other types or with a known country are
    // passed over.
    forEach { result ->
        if (result.result.valueType() == 5 && result.format() == 32) {
            result.result.run {
                // The first three characters of the display value are the prefix passed to
                // IntentLauncher.getCountry, and a null display value passes an empty prefix.
                val country = IntentLauncher.getCountry(
                    context,
                    this.displayValue()?.substring(0, 3) ?: ""
                )

                if (country.equals("Unknown", ignoreCase = true)) {
                    // This entry is appended when the code is new: the display value, a semicolon
                    // and the current time in milliseconds.
                    val result2 = this.displayValue().orEmpty() + ";" + getCurrentTimeMillis()
                    var isDoNothing = false
                    var savedTime = 0L
                    val listBarcode = ArrayList<String>()

                    // The stored history is split on '‼', and trailing empty pieces left by a
                    // final separator are dropped. An empty preference leaves the list empty.
                    if (appPreferences.listBarcodeUnknown2.isNotEmpty()) {
                        try {
                            val block =
                                appPreferences.listBarcodeUnknown2.split("‼")
                                    .dropLastWhile { it.isEmpty() }

                            listBarcode.addAll(block)
                        } catch (err: Exception) {
                            Log.e("Get ListBarcodeUnknown", err.message.toString())
                        }
                    }

                    // Every entry is checked, matching the part before ';' case-insensitively. If
                    // the code appears more than once, the time from the last match is kept, and a
                    // missing or non-numeric time reads as 0.
                    listBarcode.forEach { item ->
                        val itemSplit = item.split(";")
                        if (itemSplit.getOrNull(0)
                                .equals(this.displayValue(), ignoreCase = true)
                        ) {
                            val timeStr = itemSplit.getOrNull(1)
                            savedTime = timeStr?.toLongOrNull() ?: 0
                            isDoNothing = true
                        }
                    }
                    // A new code is appended and the list is written back. A known code seen 3 or
                    // more whole seconds after its stored time returns false without reporting,
                    // and a stored time of 0 always lands here. A known code seen sooner falls
                    // through to reporting. For example, stored 10000 and now 12500 gives 2 after
                    // integer division, so the code is still reported. The stored time of a known
                    // code is never refreshed.
                    if (!isDoNothing) {
                        listBarcode.add(result2)

                        if (listBarcode.isNotEmpty()) {
                            // fold joins the entries with '‼' and no trailing separator, the same
                            // format the split above reads.
                            appPreferences.listBarcodeUnknown2 =
                                listBarcode.fold("") { acc, s -> if (acc.isEmpty()) s else "$acc‼$s" }
                        } else {
                            appPreferences.listBarcodeUnknown2 = ""
                        }
                    } else if ((getCurrentTimeMillis() - savedTime) / 1000 >= 3) {
                        return false
                    }
                    // The history above is updated whether or not the flag is set; only the upload
                    // depends on it.
                    if (isReportUnknownBarcode) {
                        val barcode = this.displayValue() ?: ""
                        // lastReportedBarcode is set before the write starts, so a failed write is
                        // not sent again by later calls for the same code.
                        if (!lastReportedBarcode.contains(barcode) && barcode.isNotEmpty()) {
                            lastReportedBarcode = barcode
                            val android = Build.VERSION.RELEASE
                            val time = System.currentTimeMillis().toString()
                            val devices = "${Build.MANUFACTURER} ${Build.MODEL}"
                            val language = Locale.getDefault().displayLanguage + "-" + Locale.getDefault().language
                            // The document id joins a fixed prefix, the Android release, the
                            // manufacturer and model, and the send time, so each report creates a
                            // new document. The data map holds the code, a language label such as
                            // 'English-en' and that same time.
                            val idAndroid =
                                "1.3.3-$android-$devices-$time"

                            val data = hashMapOf(
                                "Barcode" to barcode,
                                "language" to language,
                                "time" to time
                            )
                            // set writes the map as the whole document. Both listeners are empty,
                            // so the outcome of the write is ignored and this function does not
                            // wait for it.
                            FirebaseFirestore.getInstance().collection("BarcodeCodeUnknown")
                                .document(idAndroid)
                                .set(data)
                                .addOnSuccessListener { }
                                .addOnFailureListener { }
                        }
                    }
                    // true means this call found an unknown code and either recorded it now or saw
                    // it again within 3 seconds of its stored time.
                    return true
                }
            }
        }
    }
    // Reached when no result was of product type, in format 32, with an Unknown country.
    return false
}
