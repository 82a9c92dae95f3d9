package app.barcode

import android.app.Activity
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ext.WifiConnectReceiver
import model.SearchLinks
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import android.graphics.BitmapFactory
import generator.QRCodeGenerator
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.ui.BarcodeResultState
import com.google.android.gms.tasks.Tasks
import navigation.NavigationEvent
import scanning.BarcodeScanner
import screens.ScreenType
import android.net.Uri
import android.util.Log
import android.widget.Toast
import app.settings.AppPreferences
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App-wide helpers for codes: the GS1 prefix lookup that product screens and the scanner use,
 * image scanning, and the intents that open, send, copy, share or store a code's content.
 */
object IntentLauncher {

    /** Placement of the interstitial shown on the way to or from a created code's result. */
    const val RESULT_KEY = "result_from_create"

    /**
     * GS1 company-prefix ranges (first three digits of an EAN-13, or "0" plus the first two of a
     * UPC-A) and the ISO 3166 country of the GS1 member organisation that issued them.
     */
    private val gs1Prefixes: List<Triple<Int, Int, String>> = listOf(
        Triple(0, 19, "US"), Triple(30, 39, "US"), Triple(60, 139, "US"),
        Triple(300, 379, "FR"), Triple(380, 380, "BG"), Triple(383, 383, "SI"),
        Triple(385, 385, "HR"), Triple(387, 387, "BA"), Triple(389, 389, "ME"),
        Triple(400, 440, "DE"), Triple(450, 459, "JP"), Triple(460, 469, "RU"),
        Triple(470, 470, "KG"), Triple(471, 471, "TW"), Triple(474, 474, "EE"),
        Triple(475, 475, "LV"), Triple(476, 476, "AZ"), Triple(477, 477, "LT"),
        Triple(478, 478, "UZ"), Triple(479, 479, "LK"), Triple(480, 480, "PH"),
        Triple(481, 481, "BY"), Triple(482, 482, "UA"), Triple(483, 483, "TM"),
        Triple(484, 484, "MD"), Triple(485, 485, "AM"), Triple(486, 486, "GE"),
        Triple(487, 487, "KZ"), Triple(488, 488, "TJ"), Triple(489, 489, "HK"),
        Triple(490, 499, "JP"), Triple(500, 509, "GB"), Triple(520, 521, "GR"),
        Triple(528, 528, "LB"), Triple(529, 529, "CY"), Triple(530, 530, "AL"),
        Triple(531, 531, "MK"), Triple(535, 535, "MT"), Triple(539, 539, "IE"),
        Triple(540, 549, "BE"), Triple(560, 560, "PT"), Triple(569, 569, "IS"),
        Triple(570, 579, "DK"), Triple(590, 590, "PL"), Triple(594, 594, "RO"),
        Triple(599, 599, "HU"), Triple(600, 601, "ZA"), Triple(603, 603, "GH"),
        Triple(604, 604, "SN"), Triple(608, 608, "BH"), Triple(609, 609, "MU"),
        Triple(611, 611, "MA"), Triple(613, 613, "DZ"), Triple(615, 615, "NG"),
        Triple(616, 616, "KE"), Triple(618, 618, "CI"), Triple(619, 619, "TN"),
        Triple(620, 620, "TZ"), Triple(621, 621, "SY"), Triple(622, 622, "EG"),
        Triple(623, 623, "BN"), Triple(624, 624, "LY"), Triple(625, 625, "JO"),
        Triple(626, 626, "IR"), Triple(627, 627, "KW"), Triple(628, 628, "SA"),
        Triple(629, 629, "AE"), Triple(640, 649, "FI"), Triple(690, 699, "CN"),
        Triple(700, 709, "NO"), Triple(729, 729, "IL"), Triple(730, 739, "SE"),
        Triple(740, 740, "GT"), Triple(741, 741, "SV"), Triple(742, 742, "HN"),
        Triple(743, 743, "NI"), Triple(744, 744, "CR"), Triple(745, 745, "PA"),
        Triple(746, 746, "DO"), Triple(750, 750, "MX"), Triple(754, 755, "CA"),
        Triple(759, 759, "VE"), Triple(760, 769, "CH"), Triple(770, 771, "CO"),
        Triple(773, 773, "UY"), Triple(775, 775, "PE"), Triple(777, 777, "BO"),
        Triple(778, 779, "AR"), Triple(780, 780, "CL"), Triple(784, 784, "PY"),
        Triple(786, 786, "EC"), Triple(789, 790, "BR"), Triple(800, 839, "IT"),
        Triple(840, 849, "ES"), Triple(850, 850, "CU"), Triple(858, 858, "SK"),
        Triple(859, 859, "CZ"), Triple(860, 860, "RS"), Triple(865, 865, "MN"),
        Triple(867, 867, "KP"), Triple(868, 869, "TR"), Triple(870, 879, "NL"),
        Triple(880, 880, "KR"), Triple(883, 883, "MM"), Triple(884, 884, "KH"),
        Triple(885, 885, "TH"), Triple(888, 888, "SG"), Triple(890, 890, "IN"),
        Triple(893, 893, "VN"), Triple(896, 896, "PK"), Triple(899, 899, "ID"),
        Triple(900, 919, "AT"), Triple(930, 939, "AU"), Triple(940, 949, "NZ"),
        Triple(955, 955, "MY"), Triple(958, 958, "MO")
    )

    /**
     * The country code for a three-digit GS1 prefix, or "Unknown" when the prefix is not a number
     * or belongs to no country (in-store, coupon, ISBN/ISSN and unassigned ranges).
     */
    fun getCountryCode(context: Context?, prefix: String): String {
        val value = prefix.takeIf { it.length == 3 }?.toIntOrNull() ?: return "Unknown"
        return gs1Prefixes.firstOrNull { value in it.first..it.second }?.third ?: "Unknown"
    }

    /** A short toast with [text]. */
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same lookup as getCountryCode; the scanner compares the answer with "Unknown".
     */
    fun getCountry(context: Context, prefix: String): String = getCountryCode(context, prefix)

    /**
     * Scans the codes in a picked or shared image ([uri] as a string) with the scanner's decoder:
     * the first code found is saved, its image rendered, and its result screen opened. No code (or
     * an image that can't be read): a toast says so.
     */
    suspend fun launchImageScan(
        context: Context,
        prefs: AppPreferences,
        viewModel: MainViewModel,
        activity: Activity,
        uri: String,
        adsConfig: Any?,
        fromShare: Boolean
    ) {
        val code = withContext(Dispatchers.IO) {
            val bitmap = context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
            bitmap?.let { Tasks.await(BarcodeScanner.process(it)).toItemCodes(context).firstOrNull() }
        }
        if (code == null) {
            Toast.makeText(context, context.getString(R.string.image_scan_no_code), Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.saveItemCode(code)
        val type = CodeType.fromValue(code.valueFormat)
        QRCodeGenerator(context, viewModel).runRequest(
            code.rawValue,
            CodeType.labelFor(type?.id),
            type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC,
            null
        )
        viewModel.navigate(NavigationEvent(ScreenType.RESULT_SCAN, codeType = BarcodeResultState.BarcodeResultStateBack))
    }

    /** Starts [intent]; with no app to handle it, a toast says so. */
    private fun launch(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context, "No application supported!")
        }
    }

    /** Opens [url] in a browser ("http://" is put in front of an address without a scheme). */
    fun openWeb(context: Context, url: String) {
        val address = if (Uri.parse(url).scheme.isNullOrEmpty()) "http://$url" else url
        launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    /** Opens the SMS app with [body], to [number] when one is given. */
    fun sendSms(context: Context, body: String, number: String = "") {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)))
        intent.putExtra("sms_body", body)
        launch(context, intent)
    }

    /** Opens the e-mail app with a message to [to]. */
    fun sendEmail(context: Context, to: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        launch(context, intent)
    }

    /** Opens the dialer with [number]. */
    fun call(context: Context, number: String) {
        launch(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
    }

    /** Puts [text] on the clipboard and says so. */
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text))
        showToast(context, "Copied")
    }

    fun copyCode(context: Context, text: String) = copyText(context, text)

    /** Offers [text] to the apps that can share plain text. */
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        launch(context, Intent.createChooser(intent, null))
    }

    fun shareCode(context: Context, text: String) = shareText(context, text)

    /** Searches the web for [query] with the selected engine. */
    fun openWebSearch(context: Context, query: String) {
        openWeb(context, SearchLinks.selectedEngine().searchUrl + Uri.encode(query))
    }

    fun openAmazonSearch(context: Context, query: String) {
        openWeb(context, "https://www.amazon.com/s?k=" + Uri.encode(query))
    }

    fun openEbaySearch(context: Context, query: String) {
        openWeb(context, "https://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(query))
    }

    /** Opens a map at the point (geo: address, labelled with the coordinates). */
    fun openMap(context: Context, latitude: String, longitude: String) {
        launch(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    /** Opens the contacts app's new-contact form filled with the code's fields. */
    fun addContact(context: Context, code: ItemCode.ContactCode) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "${code.firstName} ${code.lastName}".trim())
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, code.phone)
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, code.mail)
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, code.organization)
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, code.title)
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, code.address)
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, code.note)
        launch(context, intent)
    }

    /** Opens the calendar's new-event form with the event's title, place, notes and times. */
    fun addEvent(context: Context, code: ItemCode.EventCode) {
        val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        intent.putExtra(CalendarContract.Events.TITLE, code.summary)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, code.description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, code.location)
        eventTime(code.startTime)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
        eventTime(code.endTime)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        launch(context, intent)
    }

    /** An iCalendar time ("20250101T120000", "20250101T120000Z" in UTC, or "20250101") in millis. */
    fun eventTime(value: String): Long? {
        val utc = value.endsWith("Z")
        val text = value.removeSuffix("Z")
        val pattern = if (text.contains('T')) "yyyyMMdd'T'HHmmss" else "yyyyMMdd"
        return try {
            val format = SimpleDateFormat(pattern, Locale.US)
            if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            format.parse(text)?.time
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Suggests the code's network to the system (Android 10+), listens for the connection with
     * WifiConnectReceiver (until the connection), and opens the Wi-Fi panel. Older systems open the
     * Wi-Fi settings. The system sends the post-connection broadcast only for suggestions that
     * require app interaction.
     */
    fun connectWifi(context: Context, code: ItemCode.WifiCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder = WifiNetworkSuggestion.Builder().setSsid(code.ssid).setIsAppInteractionRequired(true)
            // Encryption types as the scanner reports them: 2 WPA, 3 WEP (not suggestible), 1 open.
            if (code.encryptionType == 2 && code.password.isNotEmpty()) builder.setWpa2Passphrase(code.password)
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.addNetworkSuggestions(listOf(builder.build()))
            ContextCompat.registerReceiver(
                context.applicationContext,
                WifiConnectReceiver(context.applicationContext, code),
                IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            launch(context, Intent(Settings.Panel.ACTION_WIFI))
        } else {
            launch(context, Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
}
