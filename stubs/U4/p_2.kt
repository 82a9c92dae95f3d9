// Stand-in for Firestore's Logger (R8-renamed; Firestore is not served).
package U4

import android.util.Log

object p_2 {
    /** Level 1 is debug; higher levels are warnings. */
    @JvmStatic
    fun a(level: Int, tag: String, format: String, vararg args: Any?) {
        Log.println(if (level <= 1) Log.DEBUG else Log.WARN, "Firestore", "($tag) " + String.format(format, *args))
    }

    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) = a(level, tag, format, *args)
}
