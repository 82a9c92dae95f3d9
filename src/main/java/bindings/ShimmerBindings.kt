/*
 * Holds the views of the shimmer placeholder layouts for code that fills them with ad content.
 * Each class only stores the views handed to its constructor and returns the root from getRoot.
 * None of them looks views up, so the caller must find every child first and pass it in. The six
 * medium variants share one field set that includes a media card, cvMediaView, and the two full
 * variants replace that card with layoutHandleRemoteUi.
 */
package bindings

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

// Bindings of the layout_shimmer_* layouts (<merge> roots inflated into the shimmer view itself).

class ShimmerMediumBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    /**
     * Returns exactly the view passed to the constructor; no lookup or inflation happens here.
     */
    override fun getRoot(): View = rootView
}

/**
 * Same fields and types as ShimmerMediumBinding; the classes differ only by name, so the caller
 * chooses which one to build for the layout variant it inflated.
 */
class ShimmerMediumCtaMiddleBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumCtaRightBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumCtaRightTopBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumCtaTopBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumMediaBottomBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The full variants have no media card; layoutHandleRemoteUi, a LinearLayoutCompat, takes its
 * place in the field set.
 */
class ShimmerFullCtaRightTopBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val icon: ShapeableImageView,
    val layoutHandleRemoteUi: LinearLayoutCompat,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerFullCtaTopBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val icon: ShapeableImageView,
    val layoutHandleRemoteUi: LinearLayoutCompat,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
