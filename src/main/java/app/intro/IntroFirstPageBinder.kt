/*
 * Wires up the first intro page's image block. It checks the inflated anchor and stores it, with
 * its image view, in an IntroImageHolder on the page. It then attaches the anchor to rootView and
 * starts the Glide load of the first background.
 */
package app.intro

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.IntroImageHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.intro.IntroFirstPage

class IntroFirstPageBinder(
    private val holder: IntroFirstPage,
    private val rootView: View,
) {
    suspend operator fun invoke(anchorView: View) {
        // Any anchor that is not a FrameLayout makes this cast throw.
        val anchorRoot = anchorView as FrameLayout
        val imageView = anchorView.findViewById<AppCompatImageView?>(R.id.iv_introduction)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(anchorView.resources.getResourceName(R.id.iv_introduction))
            )
        // The result is unused: the title only has to exist, and a missing one throws with its
        // resource name in the message.
        anchorView.findViewById<MaterialTextView?>(R.id.tv_introduction_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(anchorView.resources.getResourceName(R.id.tv_introduction_title))
            )
        val imageHolder = IntroImageHolder(anchorRoot, imageView, 0)
        holder.imageHolder = imageHolder
        (rootView as? ViewGroup)?.addView(anchorRoot)
        // This runs after the holder is stored, because into reads holder.imageHolder back with
        // !!.
        Glide.with(holder)
            .load(R.drawable.bg_intro_1)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imageHolder!!.imageView)
    }
}
