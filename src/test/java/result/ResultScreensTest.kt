/*
 * Checks the result screen opened for each code type: which fragment class appears, which texts it
 * shows, and what its toolbar icons and action buttons do. Each sample code is saved through
 * viewModel.saveItemCode, as a scan would, and a ScanResultEvent then opens its screen in the main
 * container. The activity is built on a test's first open and reused after that, so later screens
 * stack over earlier ones. Setting the system property remoteconfig.layoutKey to alt switches to
 * the Alt screens, and clear removes it after each test. eventually polls for Room writes made off
 * the main thread.
 */
package result

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.ResultScanFragment
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ext.WifiConnectReceiver
import com.elnetra.featuremain.ui.BarcodeResultState
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {

    /**
     * Each sample fills its own type's fields; the screens table below names the texts each screen
     * must show.
     */
    private val contact = ItemCode.ContactCode(CodeType.CONTACT(), "BEGIN:VCARD", 256, "Contact", false, 1L, true,
        "Ada", "Lovelace", "+441234", "12 St James Sq", "ada@example.org", "Analytical Ltd", "https://ada.org",
        "Countess", "first programmer")
    private val phone = ItemCode.PhoneCode(CodeType.PHONE(), "tel:+331234", 256, "Phone", false, 1L, true, "Bob", "+331234")
    private val location = ItemCode.LocationCode(CodeType.LOCATION(), "geo:48.85,2.35", 256, "Location", false, 1L, true,
        "48.85", "2.35")
    private val wifi = ItemCode.WifiCode(CodeType.WIFI(), "WIFI:S:home;T:WPA;P:secret;;", 256, "Wi-Fi", false, 1L, true,
        "home", "secret", 2)
    private val mail = ItemCode.MailCode(CodeType.EMAIL(), "mailto:x@y.org", 256, "E-mail", false, 1L, true,
        "x@y.org", "Hello", "Body text")
    private val sms = ItemCode.SMSCode(CodeType.SMS(), "smsto:+4455:hi", 256, "SMS", false, 1L, true, "+4455", "hi there")
    private val url = ItemCode.UrlCode(CodeType.URL(), "https://example.org", 256, "URL", false, 1L, true, "", "https://example.org")
    private val event = ItemCode.EventCode(CodeType.EVENT(), "BEGIN:VEVENT", 256, "Event", false, 1L, true,
        "Launch", "Rocket launch", "Kourou", "20250101T120000", "20250101T130000")
    private val text = ItemCode.TextCode(CodeType.TEXT(), "plain words", 256, "Text", false, 1L, true, "plain words")
    private val product = ItemCode.ProductCode(CodeType.PRODUCT(), "4006381333931", 32, "Product", false, 1L, true,
        "4006381333931")

    private lateinit var activity: MainActivity

    @After
    fun clear() {
        // Runs after every test so an alt layout set by one test cannot leak into the next.
        System.clearProperty("remoteconfig.layoutKey")
    }

    /**
     * Advances the looper clock by a full second, so posts delayed within that time run as well as
     * ready ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Room writes on its own threads: waits (up to 5 s) until [check] holds. */
    private fun eventually(check: () -> Boolean): Boolean {
        // 100 rounds of idle plus a 50 ms sleep give the 5 s bound; it returns true at the first
        // passing check and false only after all 100 fail.
        repeat(100) { idle(); if (check()) return true; Thread.sleep(50) }
        return false
    }

    /** Saves [code] as a scan would, opens its result screen and returns it. */
    private fun open(code: ItemCode, origin: BarcodeResultState = BarcodeResultState.BarcodeResultStateBack): Fragment {
        // The first open builds the activity and later opens reuse it, so a second open stacks a
        // new result screen over the first, which backReturnsToTheScreenBelow relies on.
        if (!::activity.isInitialized) activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Saving makes the code the view model's current code, which the ScanResultEvent then
        // shows.
        runBlocking { activity.viewModel.saveItemCode(code) }
        // origin defaults to BarcodeResultStateBack, and no test here passes another value.
        activity.handleEvent(MainEvent.ScanResultEvent(BarcodeResultState.BarcodeResultStateScan, origin))
        idle()
        return top()
    }

    /**
     * The non-null assertion fails the test at once if the container is empty.
     */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container)!!

    /**
     * Collects the text of each shown TextView, depth first; ToolbarLayout subtrees are skipped
     * whole, so toolbar text never counts as a field, and isShown leaves out views that are hidden
     * themselves or under a hidden parent.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ToolbarLayout -> emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * Each entry pairs a code with its standard screen's simple class name and texts that must be
     * among the shown texts, in any order.
     */
    private val screens = listOf(
        Triple(contact, "ContactFragment", listOf("Ada Lovelace", "+441234", "ada@example.org", "Analytical Ltd", "Countess")),
        Triple(phone, "PhoneFragment", listOf("+331234", "Bob")),
        Triple(location, "LocationFragment", listOf("48.85", "2.35")),
        Triple(wifi, "WifiFragment", listOf("home", "secret", "WPA/WPA2")),
        Triple(mail, "MailFragment", listOf("x@y.org", "Hello", "Body text")),
        Triple(sms, "SmsFragment", listOf("+4455", "hi there")),
        Triple(url, "UrlFragment", listOf("https://example.org")),
        Triple(event, "EventFragment", listOf("Launch", "Kourou", "01/01/2025 - 12:00", "01/01/2025 - 13:00")),
        Triple(text, "TextResultFragment", listOf("plain words")),
        Triple(product, "BookResultFragment", listOf("4006381333931", "Germany", "EAN_13")),
    )

    private fun assertShows(alt: Boolean) {
        for ((code, name, fields) in screens) {
            val screen = open(code)
            // Alt names come from the standard one: the text screen maps to
            // BottomTextResultFragment, the book screen to ProductResultFragment, and any other
            // name gets Alt before Fragment, so PhoneFragment becomes PhoneAltFragment.
            val expected = if (!alt) name else when (name) {
                "TextResultFragment" -> "BottomTextResultFragment"
                "BookResultFragment" -> "ProductResultFragment"
                else -> name.replace("Fragment", "AltFragment")
            }
            assertEquals(expected, screen.javaClass.simpleName)
            val shown = texts(screen.requireView())
            fields.forEach { assertTrue("$expected shows $it in $shown", it in shown) }
            // Only ResultScanFragment screens must also show a date of two digits, two digits,
            // four digits, a dash and hours and minutes, as in 01/01/2025 - 12:00.
            if (screen is ResultScanFragment) {
                assertTrue("$expected shows the date", shown.any { it.matches(Regex("\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d")) })
            }
        }
    }

    @Test
    fun everyCodeTypeOpensItsStandardScreenWithItsFields() = assertShows(alt = false)

    @Test
    fun theAltLayoutKeyOpensTheAltScreens() {
        // Set before any screen opens; clear removes it after the test.
        System.setProperty("remoteconfig.layoutKey", "alt")
        assertShows(alt = true)
    }

    /**
     * Reads the first item of the current clip; the non-null assertion fails if nothing was
     * copied.
     */
    private fun clip() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun copyPutsTheCodeTextOnTheClipboard() {
        val textScreen = open(text) as ResultScanFragment
        // On ResultScanFragment screens copy is the toolbar's second right icon; the product
        // screen is not cast, and its copy icon is the third, found by view id.
        textScreen.binding.toolbar.ivRightTwo.performClick()
        assertEquals("plain words", clip())

        val urlScreen = open(url) as ResultScanFragment
        urlScreen.binding.toolbar.ivRightTwo.performClick()
        assertEquals("https://example.org", clip())

        val productScreen = open(product)
        productScreen.requireView().requireViewById<ToolbarLayout>(R.id.toolbar).ivRightThree.performClick()
        assertEquals("4006381333931", clip())
    }

    @Test
    fun theStarFlipsAndPersistsTheFavouriteFlag() {
        // Reads the row fresh on each call, so the check sees Room's latest write; the non-null
        // assertion fails if the row is gone.
        val repository = { raw: String -> runBlocking { (activity.application as BaseApp).appComponent.itemCodeRepository.find(raw)!! } }
        for (code in listOf(url, product)) {
            val toolbar = open(code).requireView().requireViewById<ToolbarLayout>(R.id.toolbar)
            // createdFromResId gives the resource the icon's drawable was made from, so the star's
            // look can be checked against the stored flag.
            val star = { shadowOf(toolbar.ivRight.drawable).createdFromResId }
            toolbar.ivRight.performClick()
            // Both the stored flag and the icon must flip, with eventually allowing the write to
            // finish off the main thread; the second click must restore both.
            assertTrue(eventually { repository(code.rawValue).isFavorite && star() == R.drawable.ic_star_item_code })
            toolbar.ivRight.performClick()
            assertTrue(eventually { !repository(code.rawValue).isFavorite && star() == R.drawable.ic_star })
        }
    }

    /**
     * Opens a fresh screen for the code on each call, so one code can be clicked twice, then
     * returns the oldest started intent not yet read.
     */
    private fun clickAction(code: ItemCode, id: Int): Intent {
        open(code).requireView().requireViewById<View>(id).performClick()
        return shadowOf(activity as Activity).nextStartedActivity
    }

    @Test
    fun eachTypesOwnActionFiresItsIntent() {
        // contact is opened twice, once for the action and once for the phone extra, since each
        // clickAction reads one intent.
        assertEquals(Intent.ACTION_INSERT, clickAction(contact, R.id.tvAction1).action)
        assertEquals("+441234", clickAction(contact, R.id.tvAction1).getStringExtra("phone"))
        // The expected data strings show the plus sign percent-encoded as %2B.
        clickAction(phone, R.id.tvAction1).let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:%2B331234", it.dataString) }
        assertEquals("smsto:%2B331234", clickAction(phone, R.id.tvAction2).dataString)
        assertEquals("geo:48.85,2.35?q=48.85,2.35", clickAction(location, R.id.tvAction1).dataString)
        assertEquals(Settings.Panel.ACTION_WIFI, clickAction(wifi, R.id.tvAction1).action)
        clickAction(mail, R.id.tvAction1).let {
            assertEquals("mailto:", it.dataString)
            assertEquals("x@y.org", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
            assertEquals("Hello", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        clickAction(sms, R.id.tvAction1).let { assertEquals("smsto:%2B4455", it.dataString); assertEquals("hi there", it.getStringExtra("sms_body")) }
        assertEquals("https://example.org", clickAction(url, R.id.tvAction1).dataString)
        clickAction(event, R.id.tvAction1).let {
            assertEquals(Intent.ACTION_INSERT, it.action)
            assertEquals("Launch", it.getStringExtra("title"))
        }
        assertTrue(clickAction(product, R.id.tvSearchAmazon).dataString!!.startsWith("https://www.amazon.com/s?k=4006381333931"))
        assertTrue(clickAction(product, R.id.tvSearchEbay).dataString!!.startsWith("https://www.ebay.com/"))
        assertTrue(clickAction(product, R.id.tvSearchWeb).dataString!!.startsWith("https://www.google.com/search?q=4006381333931"))
        val oneD = ItemCode.TextCode(CodeType.TEXT(), "ABC-123", 1, "Text", false, 1L, true, "ABC-123")
        assertEquals("http://ABC-123", clickAction(oneD, R.id.tvOpenWeb).dataString)
        // From here on the alt screens open, where the product search and SMS buttons still start
        // intents; this SMS intent carries no number.
        System.setProperty("remoteconfig.layoutKey", "alt")
        assertTrue(clickAction(product, R.id.tvSearchAmazon).dataString!!.startsWith("https://www.amazon.com/"))
        assertEquals("smsto:", clickAction(text, R.id.tvSendSMS).dataString)
    }

    @Test
    fun wifiConnectReachesItsReceiverOnce() {
        clickAction(wifi, R.id.tvAction1)
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The connect action leaves a single network suggestion that requires app interaction, and
        // the app must request CHANGE_WIFI_STATE.
        assertTrue(wifiManager.networkSuggestions.single().isAppInteractionRequired)
        val permissions = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
        assertTrue(Manifest.permission.CHANGE_WIFI_STATE in permissions.requestedPermissions!!)
        // Counts only WifiConnectReceiver registrations on the application, so other receivers do
        // not affect the expected 1 and 0.
        val receivers = { shadowOf(activity.application).registeredReceivers.count { it.broadcastReceiver is WifiConnectReceiver } }
        assertEquals(1, receivers())
        val toasts = ShadowToast.shownToastCount()
        // The post-connection broadcast is sent twice; only one toast may appear and the receiver
        // must be gone after the first, as the checks below require.
        repeat(2) { activity.sendBroadcast(Intent(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)); idle() }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("Connected to home", ShadowToast.getTextOfLatestToast())
        assertEquals(0, receivers())
    }

    @Test
    fun theTextScreensMessageIconShowsTheText() {
        // The text screen's third toolbar icon must carry ic_message, and clicking it toasts the
        // code's text.
        val icon = (open(text) as ResultScanFragment).binding.toolbar.ivRightThree
        assertEquals(R.drawable.ic_message, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        assertEquals("plain words", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backReturnsToTheScreenBelow() {
        // Each round opens a text screen and then the url or product screen over it on the same
        // activity; back must leave the text screen's class on top.
        for (code in listOf(url, product)) {
            val below = open(text).javaClass
            open(code)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(below, top().javaClass)
        }
    }

    @Test
    fun theBackAdPathReachesItsContinuation() {
        // The first scan (count 1) goes back through the back interstitial, which the ads stand-in
        // reports as over at once; the result screen opened over the home screen goes back to it.
        for (code in listOf(url, product)) {
            open(code)
            // Set after open and just before Back, so this press sees a count of 1.
            activity.appPreferences.otherCodeScanCount = 1
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(app.home.BatchScanFragment::class.java, top().javaClass)
        }
    }
}
