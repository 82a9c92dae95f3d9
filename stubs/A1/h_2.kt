// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatBaseImpl (package-private in androidx.core),
// as the R8-merged class with its kind number: holds the content URI, description and link URI.
package A1

import android.content.ClipDescription
import android.net.Uri

class h_2(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int
)
