// Stand-ins for appcompat's R8-renamed menu classes: x_2 = MenuPresenter.Callback and its onOpenSubMenu under the
// name s; g_2/f_2 = CascadingMenuPopup and its CascadingMenuInfo (package-private): the handler and the shown menus.
package androidx.appcompat.view.menu

import android.os.Handler

interface x_2 {
    fun onCloseMenu(menu: MenuBuilder?, closeAll: Boolean)

    fun s(menu: MenuBuilder): Boolean
}

class g_2(@JvmField val f: Handler) {
    @JvmField
    val h: MutableList<Any?> = ArrayList()
}

class f_2(@JvmField val b: MenuBuilder)
