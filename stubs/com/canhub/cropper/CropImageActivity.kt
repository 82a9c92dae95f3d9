// Stand-in for the CanHub image cropper's CropImageActivity (com.canhub.cropper), which is not
// served here. Only the members the app calls are declared.
package com.canhub.cropper

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

open class CropImageActivity : AppCompatActivity() {
    /** The image being cropped (R8-renamed cropImageUri). */
    @JvmField
    var C: Uri? = null

    /** The crop view (R8-renamed cropImageView). */
    @JvmField
    var E: CropImageView? = null
}
