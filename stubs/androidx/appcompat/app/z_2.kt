// Stand-in for appcompat's R8-renamed AppCompatDelegateImpl internals: its window (l) and checkCloseActionMenu (A).
package androidx.appcompat.app

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

abstract class z_2(@JvmField val l: Window) {
    abstract fun A(menu: MenuBuilder?)
}
