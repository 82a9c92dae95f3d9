package app.barcode

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import app.settings.AppPreferences
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App-wide helpers for codes: for now the GS1 prefix lookup that product screens and the scanner
 * use.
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

    /**
     * Same lookup as getCountryCode; the scanner compares the answer with "Unknown".
     */
    fun getCountry(context: Context, prefix: String): String = getCountryCode(context, prefix)

    /**
     * Scans the codes in a picked or shared image ([uri] as a string). No code: a toast says so.
     * Found codes are only logged for now: turning them into ItemCodes, saving them and opening
     * the result screen comes with the scanner's decoder (BarcodeUtils.toItemCodes).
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
        val codes = withContext(Dispatchers.IO) { ImageCodeReader.read(context, Uri.parse(uri)) }
        if (codes.isEmpty()) {
            Toast.makeText(context, "No code found in this image", Toast.LENGTH_SHORT).show()
        } else {
            codes.forEach { Log.d("ImageScan", "${it.barcodeFormat}: ${it.text}") }
        }
    }
}
