/*
 * Runs the scan flows end to end in Robolectric with native graphics. Camera tests write a barcode
 * PNG with ZXing, set the app.camera.image system property to its path and launch MainActivity
 * with the camera permission granted, then poll until the expected result fragment is on top. The
 * @After hook clears the property so one test's image cannot reach the next. Other tests feed
 * images through the image picker's actions or a shared ACTION_SEND intent, and the last two
 * follow the permission request path without the camera. Stored codes are checked through the
 * app's repository.
 */
package app.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryPresenter
import batch.BatchResultFragment
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.adapter.ItemCodeAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    @After
    fun clearCamera() {
        // Cleared after every test, whether it passed or not, so a later test never starts with an
        // earlier image set.
        System.clearProperty("app.camera.image")
    }

    /** A PNG of [text] encoded in [format] (white when [text] is null), in a temp file. */
    private fun image(text: String?, format: BarcodeFormat = BarcodeFormat.QR_CODE): File {
        // QR codes get a 300×300 square; other formats get a 400×200 strip, wider than tall.
        val width = if (format == BarcodeFormat.QR_CODE) 300 else 400
        val height = if (format == BarcodeFormat.QR_CODE) 300 else 200
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The white fill means a null text yields an image with no code at all, and gives the
        // black modules contrast.
        bitmap.eraseColor(Color.WHITE)
        if (text != null) {
            val matrix = MultiFormatWriter().encode(text, format, width, height)
            // Copies the encoded BitMatrix pixel by pixel: set bits become black and the rest stay
            // white.
            for (x in 0 until width) for (y in 0 until height) if (matrix.get(x, y)) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File.createTempFile("code", ".png")
        // use closes the stream before the file is returned, so the PNG is complete when it is
        // read.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun launch(camera: Boolean, intent: Intent? = null): MainActivity {
        // Granted before the activity is built, so the home screen starts with the camera rather
        // than the no-permission layout.
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        // Runs what setup posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls up to 150 times. Each round advances the main looper by 100 ms of simulated time and
     * sleeps 20 ms of real time so analysis threads can post. After about 15 s of looper time, the
     * final assert reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(150) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    /** Lets the camera film for two seconds. */
    private fun keepFilming() = repeat(20) {
        // 20 × 100 ms of looper time makes the two seconds. The real sleeps give frames time to
        // reach analysis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_feature_container)

    /**
     * Found by its class-name tag rather than through the container, so it is reachable even while
     * a result covers it.
     */
    private fun MainActivity.home(): BatchScanFragment =
        supportFragmentManager.findFragmentByTag(BatchScanFragment::class.java.name) as BatchScanFragment

    /**
     * Runs the repository lookup synchronously. Null means the code was never stored.
     */
    private fun stored(raw: String) = runBlocking {
        (RuntimeEnvironment.getApplication() as BaseApp).appComponent.itemCodeRepository.find(raw)
    }

    @Test
    fun aQrCodeFilmedByTheCameraIsSavedBeepsAndOpensItsResult() {
        System.setProperty("app.camera.image", image("https://example.com/scan").path)
        val activity = launch(camera = true)
        waitUntil { activity.top() is url.UrlFragment }
        assertEquals("https://example.com/scan", stored("https://example.com/scan")?.rawValue)
        // The SoundPool shadow of the home fragment records whether the beep resource was played.
        assertTrue(shadowOf(activity.home().soundPool).wasResourcePlayed(R.raw.beep))
    }

    @Test
    fun aUrlCodesLinkLosesItsUrlPrefix() {
        System.setProperty("app.camera.image", image("url:https://example.com/p").path)
        val activity = launch(camera = true)
        waitUntil { activity.top() is url.UrlFragment }
        // The result is a UrlCode whose url has lost the leading url: of the scanned text.
        assertEquals("https://example.com/p", (activity.viewModel.getCurrentCode() as ItemCode.UrlCode).url)
    }

    @Test
    fun afterBackEachNewCodeFilmedOpensItsOwnResultOnce() {
        val codes = listOf("first scan text", "mailto:someone@example.com", "WIFI:S:Home;T:WPA;P:secret;;")
        val screens = listOf(scan.result.TextResultFragment::class.java, mail.MailFragment::class.java, wifi.WifiFragment::class.java)
        System.setProperty("app.camera.image", image(codes[0]).path)
        val activity = launch(camera = true)
        for (i in codes.indices) {
            // From the second code on, the new image is set before back is pressed, so it is in
            // view as soon as home returns.
            if (i > 0) {
                System.setProperty("app.camera.image", image(codes[i]).path)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            waitUntil { screens[i].isInstance(activity.top()) }
            // Filming on for two more seconds, with the same code still in view, must not open a
            // second result.
            keepFilming()
            // Two back stack entries mean exactly one result screen sits above home; a repeated
            // open would raise the count.
            assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
            assertEquals(codes[i], activity.viewModel.getCurrentCode().rawValue)
        }
    }

    @Test
    fun aCodeFilmedWhileHistoryCoversHomeOpensNothing() {
        // A blank image keeps the camera running without finding anything while history is opened
        // over home.
        System.setProperty("app.camera.image", image(null).path)
        val activity = launch(camera = true)
        activity.viewModel.sendEvent(MainEvent.ResultList)
        waitUntil { activity.top() is HistoryPresenter }
        System.setProperty("app.camera.image", image("while covered").path)
        keepFilming()
        assertTrue(activity.top() is HistoryPresenter)
        // Null shows the covered home neither opened nor saved the code.
        assertNull(stored("while covered"))
    }

    @Test
    fun aFilmedCodeIsListedUnderScanned() {
        System.setProperty("app.camera.image", image("scanned words").path)
        val activity = launch(camera = true)
        waitUntil { activity.top() is scan.result.TextResultFragment }
        activity.viewModel.sendEvent(MainEvent.ResultList)
        waitUntil { activity.top() is HistoryPresenter }
        val page = (activity.top() as HistoryPresenter).tabAdapter.getPage(0)!!.fragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rcvScanHistory)!!
        // Polled because history fills its list after it appears.
        waitUntil { (list.adapter as ItemCodeAdapter).currentList.map { it.rawValue } == listOf("scanned words") }
    }

    @Test
    fun aCodabarCodeGivesTheValueMlKitGives() {
        System.setProperty("app.camera.image", image("A1234B", BarcodeFormat.CODABAR).path)
        val activity = launch(camera = true)
        waitUntil { activity.top() is scan.result.TextResultFragment }
        val code = activity.viewModel.getCurrentCode() as ItemCode.TextCode
        // The raw value drops the Codabar start and stop letters A and B, while the content keeps
        // the full A1234B.
        assertEquals("1234", code.rawValue)
        assertEquals("A1234B", code.content)
    }

    @Test
    fun batchModeSavesEachCodeWithoutLeavingAndListsThem() {
        System.setProperty("app.camera.image", image(null).path)
        val activity = launch(camera = true)
        val home = activity.home()
        // Batch mode is switched on only once the camera is analysing, through the view kept in
        // the toggles section's tag.
        waitUntil { home.isAnalyzing }
        (home.binding.settingsBinding.togglesSection.tag as View).performClick()
        val footer = home.binding.footerBinding
        for ((i, text) in listOf("first", "second", "third").withIndex()) {
            System.setProperty("app.camera.image", image(text).path)
            // The footer title is the running count, so the i-th code shows i + 1. The footer
            // value shows the latest text.
            waitUntil { footer.titleView.text == "${i + 1}" }
            assertEquals(text, (footer.valueView as TextView).text)
            assertNotNull(stored(text))
        }
        // Batch mode never leaves home while saving.
        assertTrue(activity.top() is BatchScanFragment)

        footer.footerView.performClick()
        waitUntil { activity.top() is BatchResultFragment }
        val list = activity.top()!!.requireView().findViewById<RecyclerView>(R.id.rvBatchCodes)!!
        // Measured and laid out by hand so the RecyclerView creates view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        // Row 1 is the second code saved; tapping it opens that code's text result.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { activity.top() is scan.result.TextResultFragment }
        assertEquals("second", activity.viewModel.getCurrentCode().rawValue)
    }

    @Test
    fun aPickedImageOpensItsResultAndOneWithoutCodeSaysSo() {
        val activity = launch(camera = false)
        activity.viewModel.sendEvent(MainEvent.ScanScreen)
        waitUntil { activity.top() is ImageScanFragment }
        val screen = activity.top() as ImageScanFragment

        // Calling the picker's primary action with a file URI acts as the user picking that image.
        screen.imagePicker.primaryAction!!.invoke(Uri.fromFile(image(null)))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.image_scan_no_code), ShadowToast.getTextOfLatestToast())
        // An image without a code leaves the scan screen in place.
        assertTrue(activity.top() is ImageScanFragment)

        screen.imagePicker.primaryAction!!.invoke(Uri.fromFile(image("4006381333931", BarcodeFormat.EAN_13)))
        // The EAN-13 image opens the book result and is stored under its full 13 digits.
        waitUntil { activity.top() is result.barcode.BookResultFragment }
        assertNotNull(stored("4006381333931"))
    }

    @Test
    fun closingThePickerWithoutAnImageReturnsHome() {
        val activity = launch(camera = false)
        activity.viewModel.sendEvent(MainEvent.ScanScreen)
        waitUntil { activity.top() is ImageScanFragment }
        (activity.top() as ImageScanFragment).imagePicker.secondaryAction!!.invoke()
        // The secondary action, which closes the picker without a choice, leads back to the batch
        // scan home.
        waitUntil { activity.top() is BatchScanFragment }
    }

    @Test
    fun aSharedImageOpensItsResult() {
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image("WIFI:S:Home;T:WPA;P:secret;;")))
        val activity = launch(camera = false, intent = intent)
        waitUntil { activity.top() is wifi.WifiFragment }
        // pendingSharedUri is expected to be emptied once the shared image has been handled.
        assertEquals("", activity.viewModel.pendingSharedUri)
    }

    @Test
    fun withoutCameraPermissionAllowAsksTwiceThenOpensSettings() {
        val activity = launch(camera = false)
        val home = activity.home()
        assertEquals(View.VISIBLE, (home.binding.layoutNonPermission.layoutNonPermission as View).visibility)
        assertEquals(View.GONE, home.binding.layoutCamera.visibility)
        val allow = home.binding.toggleBinding.tag as app.binding.TextPairBinding
        assertEquals(activity.getString(R.string.all_allow), allow.firstText.text)

        allow.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first tap asks for the permission and records one request without opening the
        // settings screen.
        assertEquals(1, home.appPreferences.numberOfRequestCameraPermission2)
        assertNull(shadowOf(activity).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })

        // With the counter at two, the next tap sends the user to the app details settings
        // instead, and the counter stays at two.
        home.appPreferences.numberOfRequestCameraPermission2 = 2
        allow.firstText.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(2, home.appPreferences.numberOfRequestCameraPermission2)
    }

    @Test
    fun aDeniedCameraPermissionShowsTheGuideWhoseAllowAsksAgain() {
        val activity = launch(camera = false)
        val home = activity.home()
        (home.binding.toggleBinding.tag as app.binding.TextPairBinding).firstText.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Answering the last request with DENIED is what makes home show the guide dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val guide = home.childFragmentManager.findFragmentByTag(app.dialog.GuideDialog::class.java.name) as app.dialog.GuideDialog
        guide.binding.tvAllow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The guide's allow button asks again, which raises the request count to two.
        assertEquals(2, home.appPreferences.numberOfRequestCameraPermission2)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }
}
