// Stand-in for the CanHub image cropper's CropImageView (com.canhub.cropper), which is not served here.
package com.canhub.cropper

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setImageUriAsync(uri: Uri) {
        setImageURI(uri)
    }
}
