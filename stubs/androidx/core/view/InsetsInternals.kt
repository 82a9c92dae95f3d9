// Stand-in for androidx.core's package-private WindowInsetsControllerCompat.Impl (N0_2; a = set
// system bars behavior, d = set light status bars, e = hide system bars) with its per-API
// subclasses M0_2/L0_2/K0_2/J0_2, and WindowInsetsCompat's impl (I0_2; g = toWindowInsetsCompat,
// a.f = getInsetsIgnoringVisibility giving left a / right c). All work through the real classes.
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.core.graphics.Insets

open class N0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)
    fun a(behavior: Int) { controller.systemBarsBehavior = behavior }
    fun d(light: Boolean) { controller.isAppearanceLightStatusBars = light }
    fun e() { controller.hide(WindowInsetsCompat.Type.systemBars()) }
}

class M0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) : N0_2(window, keyboard)
class L0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) : N0_2(window, keyboard)
class K0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) : N0_2(window, keyboard)
class J0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) : N0_2(window, keyboard)

class I0_2 private constructor(private val insets: WindowInsetsCompat) {
    @JvmField val a = Impl()

    inner class Impl {
        fun f(typeMask: Int): InsetsValues = InsetsValues(insets.getInsetsIgnoringVisibility(typeMask))
    }

    class InsetsValues(insets: Insets) {
        @JvmField val a = insets.left
        @JvmField val b = insets.top
        @JvmField val c = insets.right
        @JvmField val d = insets.bottom
    }

    companion object {
        @JvmStatic fun g(view: View, insets: WindowInsets): I0_2 =
            I0_2(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}
