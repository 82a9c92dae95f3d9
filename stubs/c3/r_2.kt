// Stand-in for a CanHub image-cropper internal (R8-renamed; the library is not served): the crop screen and the picked image.
package c3

import android.net.Uri

class r_2(@JvmField val a: Host, @JvmField val d: Uri?) {
    /** [b] is the crop activity. */
    class Host(@JvmField val b: Any?)
}
