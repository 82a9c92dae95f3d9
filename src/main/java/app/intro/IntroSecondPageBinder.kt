/*
 * Mirrors the first page binder for the second intro page. It checks the inflated anchor and keeps
 * it in an IntroImageHolder built with 1 as its last argument. It then adds the anchor to rootView
 * and loads the second background into its image view.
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
import com.elnetra.featurefirst.intro.IntroSecondPage

class IntroSecondPageBinder(
    private val holder: IntroSecondPage,
    private val rootView: View,
) {
    suspend operator fun invoke(anchorView: View) {
        // The cast fails with ClassCastException unless the anchor is a FrameLayout.
        val anchorRoot = anchorView as FrameLayout
        val imageView = anchorView.findViewById<AppCompatImageView?>(R.id.iv_introduction)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(anchorView.resources.getResourceName(R.id.iv_introduction))
            )
        // The title is looked up only to make sure it exists; the value is dropped.
        anchorView.findViewById<MaterialTextView?>(R.id.tv_introduction_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(anchorView.resources.getResourceName(R.id.tv_introduction_title))
            )
        val imageHolder = IntroImageHolder(anchorRoot, imageView, 1)
        holder.imageHolder = imageHolder
        (rootView as? ViewGroup)?.addView(anchorRoot)
        // DiskCacheStrategy.ALL keeps both the source and the center-cropped result on disk, so
        // repeat loads can be served from the disk cache.
        Glide.with(holder)
            .load(R.drawable.bg_intro_2)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imageHolder!!.imageView)
    }
}
