/*
 * Drives the history screen inside a Robolectric-built MainActivity. Each test saves ItemCode rows
 * straight through the app's repository, opens history with the ResultList event, then works the
 * two tab pages' lists and the filter, delete and star controls. Results are checked in each
 * page's ItemCodeAdapter list and again in the repository, so what is shown and what is stored
 * must agree. Work that the screens post back to the main looper is flushed by settle, which
 * follows every step that changes screens or data. The last tests reopen created barcodes and read
 * their drawn images back with ZXing.
 */
package app.history

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel
import com.elnetra.featuremain.ui.adapter.ItemCodeAdapter
import com.elnetra.featuremain.databinding.DialogConfirmDeleteBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. Codes are dated in whole days
     * back from now.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * Captured when the test instance is built, so all codes in one test share the same reference
     * time and their order cannot shift while the test runs.
     */
    private val now = System.currentTimeMillis()

    /**
     * Builds a text code from raw, with the given favourite flag, date and scan flag. The tests
     * expect scan = true under the Scanned tab and false under Created, and the date to decide the
     * order within a tab.
     */
    private fun code(raw: String, scan: Boolean, date: Long, favorite: Boolean = false): ItemCode =
        ItemCode.TextCode(CodeType.TEXT(), raw, -1, "", favorite, date, scan, raw)

    /**
     * Assigned by openHistory. Tests that read the repository afterwards depend on it, so
     * openHistory must run first.
     */
    private lateinit var activity: MainActivity

    /** Saves [codes], opens history from the home screen and waits until both pages list. */
    private fun openHistory(vararg codes: ItemCode): HistoryPresenter {
        // setup() takes the activity through create, start and resume, so the home screen exists
        // before history is requested.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repo = (activity.application as BaseApp).appComponent.itemCodeRepository
        // The rows are saved before history opens, so the pages' first load already includes them.
        runBlocking { codes.forEach { repo.save(it) } }
        (activity.viewModel as MainViewModel).sendEvent(MainEvent.ResultList)
        settle()
        val history = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as HistoryPresenter
        // With two pages, a limit of 1 keeps the hidden page attached as well. This lets
        // list(history, 1) reach the Created page's view without selecting its tab.
        history.binding.viewPager.offscreenPageLimit = 1
        settle()
        return history
    }

    /**
     * Each round drains the main looper, then sleeps 20 ms so work on other threads can post its
     * results. The default 20 rounds give about 0.4 s of real time.
     */
    private fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Page 0 is the Scanned page with rcvScanHistory; any other page is the Created one with
     * rcvCreateHistory. The !! make a missing page or view fail the test at once.
     */
    private fun list(history: HistoryPresenter, page: Int): RecyclerView =
        history.tabAdapter.getPage(page)!!.fragment.requireView()
            .findViewById(if (page == 0) R.id.rcvScanHistory else R.id.rcvCreateHistory)!!

    /**
     * Reads the adapter's submitted list rather than the bound rows, so rows scrolled off screen
     * count too.
     */
    private fun listed(history: HistoryPresenter, page: Int): List<String> =
        (list(history, page).adapter as ItemCodeAdapter).currentList.map { it.rawValue }

    /**
     * Delete only opens a confirmation in the presenter's child fragments; tapping its tvDelete
     * performs the removal. Each step is settled so the dialog exists before it is searched for.
     */
    private fun confirmDelete(history: HistoryPresenter) {
        history.binding.ivDelete.performClick()
        settle()
        val dialog = history.childFragmentManager.fragments.first { it is app.dialog.ConfirmDeleteDialog }
        DialogConfirmDeleteBinding.bind(dialog.requireView()).tvDelete.performClick()
        settle()
    }

    @Test
    fun eachTabListsItsOwnCodesNewestFirstWithFavouritesOnTop() {
        val history = openHistory(
            code("scan-old", true, now - 3 * day), code("scan-new", true, now - day),
            code("scan-fav", true, now - 5 * day, favorite = true),
            code("made-old", false, now - 2 * day), code("made-new", false, now)
        )
        // The favourite comes first although it is the oldest (5 days). The rest follow newest
        // first: 1 day before 3 days.
        assertEquals(listOf("scan-fav", "scan-new", "scan-old"), listed(history, 0))
        // Created codes stay off the Scanned page and are sorted the same way: now before 2 days
        // ago.
        assertEquals(listOf("made-new", "made-old"), listed(history, 1))
        assertEquals(listOf("Scanned", "Created"), (0..1).map { history.binding.tabLayout.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theTimeFilterDropsOlderCodesOfThatTabOnly() {
        val history = openHistory(
            code("scan-old", true, now - 10 * day), code("scan-new", true, now - day),
            code("made-old", false, now - 10 * day)
        )
        history.binding.ivFilter.performClick()
        settle()
        // The filter dialog is tagged with its class's simple name.
        val dialog = history.childFragmentManager.findFragmentByTag(ListTypeDialog::class.simpleName) as ListTypeDialog
        dialog.requireView().findViewById<android.view.View>(R.id.tvLastWeek)!!.performClick()
        settle()
        // Last week keeps the 1-day-old scan and drops the 10-day-old one.
        assertEquals(listOf("scan-new"), listed(history, 0))
        // The Created page keeps its 10-day-old code, so the filter touches the current tab only.
        assertEquals(listOf("made-old"), listed(history, 1))
    }

    @Test
    fun confirmedDeleteRemovesTheSelectedCodesFromListAndDatabase() {
        val history = openHistory(code("a", true, now - day), code("b", true, now - 2 * day), code("c", true, now - 3 * day))
        val list = list(history, 0)
        // A long click on row 0 ("a", the newest) starts selection mode with that row selected.
        // The plain tap on row 2 ("c") then adds to the selection instead of opening the code.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        settle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        confirmDelete(history)
        assertEquals(listOf("b"), listed(history, 0))
        val repo = (activity.application as BaseApp).appComponent.itemCodeRepository
        // The first emission of observeAll is the stored state, which proves the rows left the
        // database and not only the list.
        assertEquals(listOf("b"), runBlocking { repo.observeAll().first().map { it.rawValue } })
    }

    @Test
    fun leavingATabEndsItsSelectionSoDeleteActsOnTheShownTab() {
        val history = openHistory(code("scan", true, now), code("made-new", false, now), code("made-old", false, now - day))
        list(history, 0).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        settle()
        // Switching tabs is expected to clear the selection made on the Scanned page.
        history.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        assertTrue(history.selectedItems.isEmpty())
        // Selection mode carries over to the Created tab: a tap selects there.
        list(history, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        confirmDelete(history)
        val repo = (activity.application as BaseApp).appComponent.itemCodeRepository
        // Only made-new (row 0 on Created, dated now) is gone. The long-pressed scan survives
        // because its selection ended with the tab switch.
        assertEquals(setOf("scan", "made-old"), runBlocking { repo.observeAll().first().map { it.rawValue }.toSet() })
    }

    @Test
    fun theStarStoresTheFavourite() {
        val history = openHistory(code("a", true, now))
        val list = history.tabAdapter.getPage(0)!!.fragment.requireView().findViewById<RecyclerView>(R.id.rcvScanHistory)!!
        // Only the star view is clicked, not the row, so the favourite flag changes without
        // opening the result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivStar)!!.performClick()
        settle()
        val repo = (activity.application as BaseApp).appComponent.itemCodeRepository
        // single() also fails if the tap added or removed a row.
        assertTrue(runBlocking { repo.observeAll().first().single().isFavorite })
    }

    @Test
    fun tappingACodeOpensItsResultScreen() {
        val history = openHistory(code("https://example.com", false, now))
        history.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        list(history, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val vm = activity.viewModel as MainViewModel
        // The loop below runs up to 50 rounds of settle(5), about 5 s of sleeping. Each round does
        // nothing once something other than history is on top.
        val top = { activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) }
        // The code image is drawn and the code posted off the main thread before the result opens.
        repeat(50) { if (top() is HistoryPresenter) settle(5) }
        assertEquals("https://example.com", vm.getCurrentCode().rawValue)
        // The origin the result screens read as history (their "back_result_code_to_history" route).
        assertEquals(com.elnetra.featuremain.ui.BarcodeResultState.BarcodeResultStateNone, vm.pendingSelection)
        // The result screen has replaced history in the container.
        assertTrue(top() !is HistoryPresenter)
    }

    /** Taps row [position] of the created page and waits for the product / book screen. */
    private fun openCreated(history: HistoryPresenter, position: Int): result.barcode.ResultBarcodeFragment {
        history.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        val list = history.tabAdapter.getPage(1)!!.fragment.requireView().findViewById<RecyclerView>(R.id.rcvCreateHistory)!!
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val top = { activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) }
        // Polls up to 50 times until the barcode result screen replaces history, then settles once
        // more so its image is drawn.
        repeat(50) { if (top() !is result.barcode.ResultBarcodeFragment) settle(5) }
        settle()
        return top() as result.barcode.ResultBarcodeFragment
    }

    /**
     * Copies the image view's bitmap into ARGB pixels and decodes it with ZXing. decode throws
     * when no code is found, which fails the test.
     */
    private fun image(screen: result.barcode.ResultBarcodeFragment): com.google.zxing.Result {
        val bitmap = ((screen.binding.imageCode.imageView as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCreatedBarcodeReopensWithItsOwnValueFormatAndImage() {
        // As the barcode forms store them: EAN-13 drawn as EAN-13, ISBN drawn as a QR code.
        val history = openHistory(
            ItemCode.BarCode(CodeType.EAN_13(), "400638133393", -1, "", false, now, false, "400638133393"),
            ItemCode.BarCode(CodeType.ISBN(), "my-book", 3, "", false, now - day, false, "my-book")
        )
        val ean = openCreated(history, 0)
        assertEquals("400638133393", ean.binding.tvIdCode.text.toString())
        assertEquals("EAN_13", ean.binding.tvTypeCode.text.toString())
        assertEquals(BarcodeFormat.EAN_13, image(ean).barcodeFormat)
        // The stored 12 digits come back as 13 from the image, because EAN-13 drawing appends the
        // check digit.
        assertEquals("4006381333931", image(ean).text)

        (activity.viewModel as MainViewModel).sendEvent(MainEvent.ResultList)
        settle()
        // ResultList returns to a new history presenter, so it is looked up again before row 1 is
        // opened.
        val isbn = openCreated(activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as HistoryPresenter, 1)
        assertEquals("my-book", isbn.binding.tvIdCode.text.toString())
        // Row 1 is the ISBN code, dated a day earlier. Its QR image decodes to the raw text
        // unchanged.
        assertEquals("my-book", image(isbn).text)
    }
}
