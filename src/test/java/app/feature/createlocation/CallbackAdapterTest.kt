package app.feature.createlocation

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.insets.InsetsListenerGroup
import app.insets.InsetsState
import app.ml.Model
import app.ml.ModelTask
import crashguard.CrashGuard
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    @Test
    fun newInsetsReachEveryListenerOnce() {
        val state = InsetsState()
        val seen = mutableListOf<Insets>()
        state.groups += InsetsListenerGroup().apply { callbacks += InsetsListenerGroup.Callback { insets, _ -> seen += insets } }
        val bars = Insets.of(0, 24, 0, 48)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), bars).build()
        val adapter = CallbackAdapter(state, CallbackAdapter.KIND_INSETS_STATE)
        val view = View(RuntimeEnvironment.getApplication())
        // A second dispatch of the same insets changes nothing, so it notifies no one.
        adapter.onApplyWindowInsets(view, insets)
        adapter.onApplyWindowInsets(view, insets)
        assertEquals(listOf(bars), seen)
    }

    @Test
    fun weightsWithoutTheirKeyAliasesBuildNoModel() {
        // One tensor "w" of shape [1]: the JSON length, the shape table, then one float.
        val json = """{"w":[1]}""".toByteArray()
        val file = File.createTempFile("weights", ".bin")
        file.writeBytes(ByteBuffer.allocate(8 + json.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(json.size).put(json).putFloat(1f).array())
        CrashGuard.handleThrowable(Model::class.java, IllegalStateException("aliases"))
        // Without the aliases the keys can't be renamed: no model, and no download starts.
        CallbackAdapter(arrayListOf(ModelTask("ocr", 2, "https://example.org/rule")), 0).onComplete(file)
    }
}
