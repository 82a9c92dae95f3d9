package app.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** Binding of an intro page's content (variant 0 the first page's, 1 the second's). */
class IntroImageHolder(private val root: FrameLayout, val imageView: AppCompatImageView, val variant: Int) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}
