// Stand-in for appcompat's CascadingMenuPopup hover runnable (package-private): closes the menu that followed the
// hovered one, then opens the hovered item's submenu.
package app.tasks

import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import app.common.MultiTypeWrapper

class DeferredAction(val owner: MultiTypeWrapper, val next: f_2?, val item: MenuItemImpl?, val menu: MenuBuilder?, val kind: Int) : Runnable {
    override fun run() {
        next?.b?.close(false)
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            menu?.performItemAction(item, 4)
        }
    }
}
