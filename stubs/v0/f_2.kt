// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatApi25Impl (package-private in androidx.core):
// wraps the framework InputContentInfo (API 25+).
package v0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class f_2(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(contentUri, description, linkUri)
}
