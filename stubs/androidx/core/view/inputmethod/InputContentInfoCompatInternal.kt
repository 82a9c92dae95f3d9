// Stand-in for androidx.core's InputContentInfoCompat implementations (package-private in androidx.core):
// BaseImpl, the R8-merged class with its kind number, holds the content URI, description and link URI;
// Api25Impl wraps the framework InputContentInfo (API 25+).
package androidx.core.view.inputmethod

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

object InputContentInfoCompatInternal {
    class BaseImpl(
        @JvmField val contentUri: Uri,
        @JvmField val description: ClipDescription,
        @JvmField val linkUri: Uri?,
        @JvmField val kind: Int
    )

    class Api25Impl(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        @JvmField
        val info = InputContentInfo(contentUri, description, linkUri)
    }
}
