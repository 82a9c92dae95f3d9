// Stand-ins for appcompat's R8-renamed menu classes: m_2 = MenuBuilder and o_2 = MenuItemImpl (the real ones);
// x_2 = MenuPresenter.Callback and its onOpenSubMenu under the name s; g_2/f_2 = CascadingMenuPopup and its
// CascadingMenuInfo (package-private): the handler and the shown menus.
package androidx.appcompat.view.menu

import android.os.Handler

typealias m_2 = MenuBuilder

typealias o_2 = MenuItemImpl

interface x_2 {
    fun onCloseMenu(menu: m_2?, closeAll: Boolean)

    fun s(menu: m_2): Boolean
}

class g_2(@JvmField val f: Handler) {
    @JvmField
    val h: MutableList<Any?> = ArrayList()
}

class f_2(@JvmField val b: m_2)
