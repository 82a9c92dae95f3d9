// Stand-in for appcompat's R8-renamed AppCompatDelegate locale sync (syncRequestedAndStoredLocales, package-private).
package androidx.appcompat.app

import android.content.Context

object AppCompatDelegateInternal {
    @JvmStatic
    fun syncRequestedAndStoredLocales(context: Context) = AppCompatDelegate.syncRequestedAndStoredLocales(context)
}
