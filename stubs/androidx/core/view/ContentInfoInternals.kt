// Stand-ins for androidx core's ContentInfoCompat internals (package-private, R8-renamed): f_2 = Compat
// (e source, c flags, t clip, r the platform ContentInfo), d_2 = BuilderCompat, g_2 = ContentInfoCompat(Compat).
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

interface f_2 {
    fun e(): Int
    fun c(): Int
    fun t(): ClipData
    fun r(): ContentInfo
}

interface d_2 {
    fun build(): g_2
    fun n(content: Uri)
    fun p(sourceType: Int)
    fun setExtras(content: Bundle)
}

class g_2(@JvmField val a: f_2)
