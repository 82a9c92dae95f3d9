// Stand-in for androidx.core's obfuscated ContextCompat (a = checkSelfPermission), over the real one.
package h0

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
