// Stand-in for appcompat's R8-renamed MenuItemHoverListener: g = onItemHoverEnter, q = onItemHoverExit.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

interface A0 {
    fun g(menu: MenuBuilder?, item: MenuItemImpl?)

    fun q(menu: MenuBuilder?, item: MenuItemImpl?)
}
