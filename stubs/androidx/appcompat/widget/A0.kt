// Stand-in for appcompat's R8-renamed MenuItemHoverListener: g = onItemHoverEnter, q = onItemHoverExit.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.m_2
import androidx.appcompat.view.menu.o_2

interface A0 {
    fun g(menu: m_2?, item: o_2?)

    fun q(menu: m_2?, item: o_2?)
}
