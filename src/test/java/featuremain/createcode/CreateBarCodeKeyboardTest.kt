/*
 * Opens the code-creation screen in MainActivity for a given code type and checks where input
 * focus lands and whether the soft keyboard is up. JUnit makes a new test-class instance for each
 * test, so each test gets its own activity from the field initializer. open sends
 * OpenCodeTypeEvent straight to handleEvent between two 100 ms idles of the main looper, and
 * keyboardShown reads Robolectric's InputMethodManager shadow.
 */
package featuremain.createcode

import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateBarCodeKeyboardTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun open(typeId: Long): CreateBarCodeFragment {
        // idleFor advances the looper clock by 100 ms, so posts delayed within that span also run,
        // not only ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.handleEvent(MainEvent.OpenCodeTypeEvent(typeId, ""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The cast fails if the event put any other fragment in the container.
        return activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as CreateBarCodeFragment
    }

    private fun keyboardShown() =
        shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isSoftInputVisible

    @Test
    fun theBarcodeScreenOpensWithTheKeyboardOnTheCodeField() {
        // The field lookup is non-null asserted, so a layout without edBarcodeCommon fails here
        // rather than at the focus check.
        val field = open(CodeType.EAN_13().id).requireView().findViewById<EditText>(R.id.edBarcodeCommon)!!
        assertTrue(field.hasFocus())
        assertTrue(keyboardShown())
    }

    @Test
    fun theProductFormKeepsFocusOnItsNameFieldNotTheHiddenCodeField() {
        // For PRODUCT the shared code field must not hold focus; the product name field must have
        // it instead.
        val view = open(CodeType.PRODUCT().id).requireView()
        assertFalse(view.findViewById<EditText>(R.id.edBarcodeCommon)!!.hasFocus())
        assertTrue(view.findViewById<EditText>(R.id.edProductName)!!.hasFocus())
    }
}
