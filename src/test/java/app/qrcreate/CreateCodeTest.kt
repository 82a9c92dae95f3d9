/*
 * Covers the create flows. Each test opens a code kind's form in MainActivity through
 * OpenCodeTypeEvent, types into its visible EditTexts in screen order, taps the toolbar's right
 * icon and waits for ResultGenerateScreen to show an image. The generate helper then checks the
 * stored ItemCode's type and scan flag, the create counter in preferences, and that ZXing decodes
 * the shown image back to the expected content. Test content providers are registered under the
 * media store and contacts authorities. System properties and the default time zone are changed
 * for single tests and restored in finally blocks, and Robolectric shadows supply toasts, logs,
 * permissions and started activities.
 */
package app.qrcreate

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.ContactsContract
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.resultgenerate.ResultGenerateScreen
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import createtext.CreateTextFragment
import createurl.CreateUrlFragment
import dialog.SaveImageDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCodeTest {
    /**
     * Assigned by start or directly by a test; every helper below reads it.
     */
    private lateinit var activity: MainActivity

    /**
     * Builds the activity, with the given launch intent if any, runs it to resumed, then lets
     * posted work run.
     */
    private fun start(intent: Intent? = null) {
        activity = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        idle()
    }

    /**
     * Advances the main looper by 100 ms of simulated time and runs every task due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets the main looper and the render/save threads run until [done] holds (or 10 s pass). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds, each idling then sleeping 50 ms, which is about 10 s of real time. It
        // returns quietly on timeout and leaves the failure to the caller's assertions.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The !! makes an empty container fail at once.
     */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container)!!

    /**
     * Walks depth-first in child order, so the result follows layout order. Hidden EditTexts are
     * left out, so inputs line up only with fields a user can see.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every TextView, shown or hidden; buttons and EditTexts count as well because they
     * are TextViews.
     */
    private fun texts(view: View): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches the tree for the first ToolbarLayout. firstNotNullOf throws when a subtree has
     * none, and runCatching turns that into null so the search moves on to the next child. With no
     * toolbar anywhere, the top-level call throws.
     */
    private fun toolbar(view: View): ToolbarLayout =
        if (view is ToolbarLayout) view else (0 until (view as ViewGroup).childCount).firstNotNullOf {
            (view.getChildAt(it) as? ViewGroup)?.let { child -> runCatching { toolbar(child) }.getOrNull() }
        }

    /**
     * Whatever form the event opens becomes the container's top fragment, which is returned.
     */
    private fun open(typeId: Long): Fragment {
        activity.handleEvent(MainEvent.OpenCodeTypeEvent(typeId, ""))
        idle()
        return top()
    }

    /**
     * Looks the code up synchronously by its raw value. Null means nothing was saved.
     */
    private fun stored(raw: String): ItemCode? =
        runBlocking { (activity.application as BaseApp).appComponent.itemCodeRepository.find(raw) }

    private fun decode(fragment: Fragment): String =
        decode(((fragment.requireView().findViewById<ImageView>(R.id.imgCode))!!.drawable as BitmapDrawable).bitmap)

    /**
     * Copies the bitmap into ARGB pixels for ZXing. Any decode failure throws and fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /**
     * Fills the open form's fields with [inputs] (in screen order), taps generate, and checks the
     * saved code, the create counter and the result screen's image.
     */
    private fun generate(typeId: Long, inputs: List<String>, content: String, prepare: (Fragment) -> Unit = {}) {
        val form = open(typeId)
        prepare(form)
        // zip stops at the shorter list, so extra fields stay empty and extra inputs are ignored.
        edits(form.requireView()).zip(inputs).forEach { (edit, text) -> edit.setText(text) }
        // Read before generating so that exactly one increment can be checked.
        val count = (activity.application as BaseApp).appComponent.preferences.countCreateQR2
        val generate = toolbar(form.requireView()).ivRight
        assertTrue("generate enabled for $typeId", generate.isEnabled)
        generate.performClick()
        // Waits until the result screen is on top and its image view has a drawable, because the
        // code image arrives after the screen.
        waitFor { top() is ResultGenerateScreen && (top().view?.findViewById<ImageView>(R.id.imgCode)?.drawable != null) }

        val code = stored(content)
        // The row is looked up by the expected content, so content encoded wrongly shows up here
        // as a null row.
        assertEquals("type $typeId", typeId, code?.valueType?.id)
        assertFalse(code!!.isScanCode)
        // Each generate raises the create counter by exactly one.
        assertEquals(count + 1, (activity.application as BaseApp).appComponent.preferences.countCreateQR2)
        assertTrue(top() is ResultGenerateScreen)
        assertEquals(content, decode(top()))
        // Pops back to the form so the next generate call starts from the same stack.
        activity.supportFragmentManager.popBackStack()
        idle()
    }

    @Test
    fun eachQrFormSavesItsContentAndShowsTheCode() {
        start()
        // The create list opens a kind's form.
        activity.handleEvent(MainEvent.OpenQrCreateScreen)
        idle()
        // Finds the create list's row by the URL name string and taps it.
        texts(top().requireView()).first { it.text == activity.getString(R.string.code_name_url) }.performClick()
        idle()
        assertTrue(top() is CreateUrlFragment)
        generate(CodeType.URL().id, listOf("https://example.org"), "https://example.org")
        generate(CodeType.TEXT().id, listOf("hello world"), "hello world")
        // The four fields are first name, last name, phone and email in screen order. The code is
        // a vCard 3.0 with N written as last;first and FN as first last.
        generate(CodeType.CONTACT().id, listOf("Ada", "Lovelace", "+441234", "ada@example.org"),
            "BEGIN:VCARD\nVERSION:3.0\nN:Lovelace;Ada\nFN:Ada Lovelace\nTEL:+441234\nEMAIL:ada@example.org\nEND:VCARD")
        // The email form encodes a MATMSG with TO, SUB and BODY.
        generate(CodeType.EMAIL().id, listOf("x@y.org", "Hi", "Body"), "MATMSG:TO:x@y.org;SUB:Hi;BODY:Body;;")
        generate(CodeType.SMS().id, listOf("+4455", "hi"), "SMSTO:+4455:hi")
        // The phone form's first field is a name, but only the number goes into the code.
        generate(CodeType.PHONE().id, listOf("Bob", "+331234"), "TEL:+331234")
        // The security type WPA comes first in the code, although only the network name and
        // password are typed.
        generate(CodeType.WIFI().id, listOf("home", "secret"), "WIFI:T:WPA;S:home;P:secret;;")
        // This kind and the next put the typed handle or number after a fixed web address.
        generate(CodeType.Facebook().id, listOf("zuck"), "https://www.facebook.com/zuck")
        generate(CodeType.Whatsapp().id, listOf("15551234"), "https://wa.me/15551234")
    }

    @Test
    fun theCreatedCodesStarIsStored() {
        start()
        val form = open(CodeType.TEXT().id)
        edits(form.requireView()).first().setText("star me")
        toolbar(form.requireView()).ivRight.performClick()
        waitFor { top() is ResultGenerateScreen && top().view?.findViewById<ImageView>(R.id.imgCode)?.drawable != null }
        // On the result screen, the second right icon is the star.
        toolbar(top().requireView()).ivRightTwo.performClick()
        waitFor { stored("star me")?.isFavorite == true }
        assertTrue(stored("star me")!!.isFavorite)
    }

    @Test
    fun aTextQrKeepsCharactersOutsideLatin1() {
        start()
        // Cyrillic and CJK text must survive the QR code unchanged.
        generate(CodeType.TEXT().id, listOf("Привет 日本語"), "Привет 日本語")
    }

    /** The media store: each inserted image's row, and a file its content is written into. */
    class FakeMedia : ContentProvider() {
        /**
         * One entry per insert, copied so that later changes by the caller cannot alter it.
         */
        val rows = mutableListOf<ContentValues>()
        val updates = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values!!)
            // Returns the collection URI with the 1-based row count appended, so the first image
            // gets .../1.
            return Uri.withAppendedPath(uri, "${rows.size}")
        }
        /**
         * Maps a row URI to media<last segment> in the cache dir. Row 1's bytes therefore land in
         * media1, the file the save test decodes.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "media${uri.lastPathSegment}"), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        /**
         * Records each update and reports one row changed.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            updates += ContentValues(values!!)
            return 1
        }
    }

    @Test
    fun saveWritesTheCreatedCodeAsAPngIntoTheGalleryAndSaysSo() {
        start()
        // Registered under the media store authority, so the app's image inserts reach this
        // provider.
        val media = Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        val form = open(CodeType.TEXT().id)
        edits(form.requireView()).first().setText("save me")
        toolbar(form.requireView()).ivRight.performClick()
        waitFor { top() is ResultGenerateScreen && top().view?.findViewById<ImageView>(R.id.imgCode)?.drawable != null }
        // On the result screen, the right icon saves the image.
        toolbar(top().requireView()).ivRight.performClick()
        idle()
        // single() also checks that exactly one image was inserted.
        assertEquals("image/png", media.rows.single().getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Inserted pending, then published once the whole image is written.
        assertEquals(true, media.rows.single().getAsBoolean(MediaStore.Images.Media.IS_PENDING))
        // The last update must clear IS_PENDING.
        assertEquals(false, media.updates.last().getAsBoolean(MediaStore.Images.Media.IS_PENDING))
        assertEquals("save me", decode(File(activity.cacheDir, "media1").inputStream().use { BitmapFactory.decodeStream(it) }))
        // The outcome is shown in a dialog tagged with SaveImageDialog's class name.
        val dialog = top().childFragmentManager.findFragmentByTag(SaveImageDialog::class.java.name) as SaveImageDialog
        assertEquals(activity.getString(R.string.save_image_done),
            dialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theCreateScreensAskForTheirAdsAndBackFromTheCodeGoesThroughItsBackAd() {
        start()
        val form = open(CodeType.TEXT().id)
        edits(form.requireView()).first().setText("back")
        toolbar(form.requireView()).ivRight.performClick()
        // Only the screen is awaited, not its image, because the test goes straight back.
        waitFor { top() is ResultGenerateScreen }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back from the code returns to the text form.
        assertTrue(top() is CreateTextFragment)
        open(CodeType.EAN_13().id)
        // The log lines are checked as a set, in any order. Each ad call is expected to report not
        // loaded.
        assertTrue(ShadowLog.getLogsForTag("Ads").map { it.msg }.containsAll(listOf(
            "openBottomSheet create_qr_bottom: not loaded", "closeBottomSheet create_qr_bottom",
            "onBack back_result_generate_to_create: not loaded",
            "loadBottomAd create_qr_bottom: not loaded", "showBottomAd create_qr_bottom: not loaded")))
    }

    @Test
    fun eventLocationAndBarcodeFormsSaveTheirContentAndShowTheCode() {
        start()
        // All day fills today from now to 23:59 and makes the form valid without picking dates;
        // the code holds them as iCalendar times.
        val format = SimpleDateFormat("yyyyMMdd'T'HHmm'00'", Locale.US)
        // End of today at 23:59. The seconds still come from now, but the format drops them.
        val end = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }.time
        generate(CodeType.EVENT().id, listOf("Launch", "Rocket"),
            "BEGIN:VEVENT\nSUMMARY:Launch\nDESCRIPTION:Rocket\nDTSTART:${format.format(Date())}\nDTEND:${format.format(end)}\nEND:VEVENT") {
            // Runs before the fields are filled, so ticking All day fills the dates first.
            it.requireView().findViewById<AppCompatCheckBox>(R.id.cbSelectAll)!!.isChecked = true
        }
        // The typed coordinates are encoded (comma read as a dot).
        generate(CodeType.LOCATION().id, listOf("48,8584", "2.2945"), "geo:48.8584000,2.2945000")
        // A 13-digit EAN with a valid check digit is stored and drawn as typed.
        generate(CodeType.EAN_13().id, listOf("4006381333931"), "4006381333931")
        generate(CodeType.CODE_128().id, listOf("ABC-123"), "ABC-123")
    }

    @Test
    fun leavingWhileTheCodeIsSavedStillSavesItWithoutACrash() {
        // The controller is kept so the listener below can take the activity through pause, stop
        // and destroy.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        val form = open(CodeType.TEXT().id)
        edits(form.requireView()).first().setText("left early")
        val preferences = (activity.application as BaseApp).appComponent.preferences
        val count = preferences.countCreateQR2
        // The app is closed just as the save starts (the create counter goes up right before it).
        val leave = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            if (preferences.countCreateQR2 > count && !activity.isDestroyed) controller.pause().stop().destroy()
        }
        // The listener fires on any change to that preferences file. The count check limits it to
        // the create counter's rise, and isDestroyed keeps it from destroying twice.
        activity.getSharedPreferences("oracle_shared", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(leave)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions on any thread are collected instead of ending the run, so the test
        // can assert none happened.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            toolbar(form.requireView()).ivRight.performClick()
            // Both conditions must hold: the activity is gone and the row was still written.
            waitFor { activity.isDestroyed && stored("left early") != null }
            // Time for the save's last step on the main thread, and for the save thread after it.
            repeat(5) { idle(); Thread.sleep(100) }
            assertTrue(activity.isDestroyed)
            assertEquals("left early", stored("left early")?.rawValue)
            // An empty list shows no thread crashed during or after the teardown.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restored in finally so later tests keep the previous handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            activity.getSharedPreferences("oracle_shared", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(leave)
        }
    }

    @Test
    fun myLocationAsksForThePermissionThenFillsTheFieldsWithTheDeviceLocation() {
        // The location the form is expected to fill in, given as latitude,longitude.
        System.setProperty("app.location", "48.8584,2.2945")
        try {
            start()
            val form = open(CodeType.LOCATION().id)
            repeat(5) { idle() } // past the icon's double-tap guard
            toolbar(form.requireView()).ivRightTwo.performClick()
            idle()
            // The first press asks for fine location and counts one request.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
            assertEquals(1, activity.appPreferences.numberOfRequestLocationPermission2)
            shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            // Granting in the shadow, then delivering the GRANTED result, lets the form continue
            // as it would after a real allow.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            // Waits for the first field, latitude, to be filled from 48.8584,2.2945.
            waitFor { edits(form.requireView()).first().text.toString() == "48.8584" }
            assertEquals(listOf("48.8584", "2.2945"), edits(form.requireView()).map { it.text.toString() })
            toolbar(form.requireView()).ivRight.performClick()
            waitFor { top() is ResultGenerateScreen && (top().view?.findViewById<ImageView>(R.id.imgCode)?.drawable != null) }
            // The geo code uses seven decimals, so 48.8584 becomes 48.8584000.
            assertEquals("geo:48.8584000,2.2945000", decode(top()))
            // Back on the form (a new view of it), my-location fills in where the device is now.
            System.setProperty("app.location", "40.4168,-3.7038")
            activity.onBackPressedDispatcher.onBackPressed()
            repeat(5) { idle() }
            // Fetched again because the back press gives the form a new view.
            val again = top()
            toolbar(again.requireView()).ivRightTwo.performClick()
            waitFor { edits(again.requireView()).first().text.toString() == "40.4168" }
            assertEquals(listOf("40.4168", "-3.7038"), edits(again.requireView()).map { it.text.toString() })
        } finally {
            // Cleared even on failure so other tests see no location.
            System.clearProperty("app.location")
        }
    }

    @Test
    fun emptyOrUnencodableInputShowsTheMessageAndSavesNothing() {
        start()
        val form = open(CodeType.URL().id)
        val generate = toolbar(form.requireView()).ivRight
        // With the URL field empty the generate icon is disabled, yet the click below still
        // reaches its handler.
        assertFalse(generate.isEnabled)
        generate.performClick()
        // The condition is never true, so this waits the full 10 s for any asynchronous save
        // before the test checks that nothing happened.
        waitFor { false }
        assertEquals(activity.getString(R.string.generate_not_enter_content), ShadowToast.getTextOfLatestToast())
        assertTrue(top() is CreateUrlFragment)
        // No current code was set.
        assertTrue(activity.viewModel.getCurrentCode() is ItemCode.Unknown)

        // A bad EAN-13 check digit cannot be drawn: the error shows and nothing is stored.
        val barcode = open(CodeType.EAN_13().id)
        // The valid code, 4006381333931, is used above; ending in 2 breaks its check digit.
        edits(barcode.requireView()).first().setText("4006381333932")
        toolbar(barcode.requireView()).ivRight.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_format_create_barcode) }
        assertEquals(activity.getString(R.string.error_format_create_barcode), ShadowToast.getTextOfLatestToast())
        assertNull(stored("4006381333932"))
        assertTrue(activity.viewModel.getCurrentCode() is ItemCode.Unknown)
    }

    @Test
    fun sharedTextOpensTheUrlOrTextFormFilledIn() {
        // A shared text that reads as a URL opens the URL form with the text typed in and generate
        // enabled.
        start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://shared.example"))
        assertTrue(top() is CreateUrlFragment)
        assertEquals("https://shared.example", edits(top().requireView()).single().text.toString())
        assertTrue(toolbar(top().requireView()).ivRight.isEnabled)

        // Plain words open the text form instead.
        activity.handleShareIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "just words"), true)
        idle()
        assertTrue(top() is CreateTextFragment)
        assertEquals("just words", edits(top().requireView()).single().text.toString())
    }

    /** The contacts app's data: one phone row (number, name) for any query. */
    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each query returns one row. MatrixCursor requires the row length to match the
         * projection, so this only works for a two-column projection that takes the number first
         * and the name second.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf("+4455", "Grace")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun pickContact(form: Fragment) {
        // The contact picker opens from the text field's end icon.
        form.requireView().findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // Sends a contacts data URI back as a successful pick.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
    }

    @Test
    fun aPickedContactFillsTheSmsAndPhoneForms() {
        start()
        // The read-contacts grant and the provider are in place before any form opens.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)

        val sms = open(CodeType.SMS().id)
        pickContact(sms)
        // On the SMS form the number goes into the first field.
        waitFor { edits(sms.requireView())[0].text.toString() == "+4455" }
        assertEquals("+4455", edits(sms.requireView())[0].text.toString())

        val phone = open(CodeType.PHONE().id)
        pickContact(phone)
        waitFor { edits(phone.requireView())[1].text.toString() == "+4455" }
        // On the phone form the name fills the first field and the number the second.
        assertEquals(listOf("Grace", "+4455"), edits(phone.requireView()).map { it.text.toString() })
    }

    @Test
    fun theEventEndDateWaitsForAStartDateThenTheDateAndTimePickersFillIt() {
        start()
        val form = open(CodeType.EVENT().id)
        val startField = form.requireView().findViewById<EditText>(R.id.edStartDate)!!
        // Tapping the end date first only shows a toast and opens no picker.
        form.requireView().findViewById<EditText>(R.id.edEndDate)!!.performClick()
        idle()
        assertEquals(activity.getString(R.string.tv_please_select_start_date), ShadowToast.getTextOfLatestToast())
        assertNull(form.childFragmentManager.findFragmentByTag("END_DATE_TIME_PICKER"))

        // West of UTC, the picked day (its UTC midnight) must not turn into the day before.
        val zone = java.util.TimeZone.getDefault()
        // Los Angeles is behind UTC, so a UTC midnight read in local time would fall on the
        // previous day.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            startField.performClick()
            idle()
            val datePicker = form.childFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<*>
            // Confirms the date picker's default selection.
            datePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            idle()
            val dialog = form.childFragmentManager.findFragmentByTag("START_DATE_TIME_PICKER")!!
            val timePicker = dialog.childFragmentManager.findFragmentByTag("TIME_PICKER") as androidx.fragment.app.DialogFragment
            timePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
            idle()
            // The expected day is the selection formatted in UTC, the zone its value is counted
            // in.
            val day = java.text.SimpleDateFormat("dd/MM/yyyy").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            // The start field holds day/month/year hour:minute.
            assertTrue(startField.text.toString().matches(Regex("""\d{2}/\d{2}/\d{4} \d{2}:\d{2}""")))
            assertTrue(startField.text.startsWith(day.format(datePicker.selection as Long)))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
        // With only the start date set, generate stays disabled.
        assertFalse(toolbar(form.requireView()).ivRight.isEnabled)
    }
}
