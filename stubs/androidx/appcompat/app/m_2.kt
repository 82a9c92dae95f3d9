// Stand-in for appcompat's R8-renamed AppCompatDelegate locale sync (syncRequestedAndStoredLocales, package-private).
package androidx.appcompat.app

import android.content.Context

object m_2 {
    @JvmStatic
    fun v(context: Context) = AppCompatDelegate.syncRequestedAndStoredLocales(context)
}
