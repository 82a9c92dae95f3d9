// Stand-in for LiveData.assertMainThread (package-private in androidx.lifecycle).
package androidx.lifecycle

import android.os.Looper

object H_2 {
    @JvmStatic
    fun a(methodName: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Cannot invoke $methodName on a background thread" }
    }
}
