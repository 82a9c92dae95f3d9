/*
 * Shows a scanned text code in the bottom result panel and wires its tap targets. contentBinding
 * inflates the layout into binding.lnViewAdd and keeps the found views in childBinding, which
 * setupViews reads afterwards, so contentBinding has to run first. One-dimensional formats get a
 * single tap target bound to the web action, while other formats hide it and show two targets for
 * SMS and email. Both paths fill the content field so it takes no key input but stays selectable
 * and scrollable, with web URLs linkified. All of this is skipped unless viewModel.currentCode is
 * a TextCode.
 */
package scan.result

import android.text.method.ScrollingMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.AbstractResultFragment
import app.barcode.isOneDimensional
import app.binding.TextGroupBinding
import clicks.ClickObservable
import app.config.RemoteConfigRepository
import com.elnetra.featuremain.R.color as ColorIds
import com.elnetra.featuremain.R.drawable as DrawableIds
import com.elnetra.featuremain.R.layout as LayoutIds
import com.elnetra.featuremain.R.id as ViewIds
import com.elnetra.base.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.elnetra.featuremain.data.ItemCode

class BottomTextResultFragment : AbstractResultFragment() {
    /**
     * Assigned only when contentBinding finds every required view, so it stays unset if that
     * method throws.
     */
    lateinit var childBinding: TextGroupBinding

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The layout is inflated with attachToRoot false, then four views are looked up in turn, each
     * only if the previous one was found. The first miss ends the chain, and id still holds that
     * view's id; for example, if tvOpenWeb is absent, the exception names tvOpenWeb.
     */
    override fun contentBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(LayoutIds.item_result_scan_text_bottom, binding.lnViewAdd, false)
        // holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.tvContent
        val tvContent = ViewBindings.findChildViewById<TextInputEditText>(root, id)
        if (tvContent != null) {
            id = ViewIds.tvOpenWeb
            val openWeb = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (openWeb != null) {
                id = ViewIds.tvSendEmail
                val sendEmail = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (sendEmail != null) {
                    id = ViewIds.tvSendSMS
                    val sendSMS = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                    if (sendSMS != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // LinearLayoutCompat.
                        childBinding = TextGroupBinding(
                            root as LinearLayoutCompat, tvContent, openWeb, sendEmail, sendSMS, 2
                        )

                        return childBinding
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and getResourceName turns the failing id into
        // a readable name for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes the raw content only for a TextCode; for any other code the callback is never
     * invoked, so the caller gets no text.
     */
    override fun provideText(callback: (String) -> Unit) {
        viewModel.currentCode.let {
            if (it is ItemCode.TextCode) {
                callback.invoke(it.content)
            }
        }
    }

    override fun setupViews() {
        // The base setup runs before this fragment wires its own views.
        super.setupViews()
        viewModel.currentCode.let {
            if (it is ItemCode.TextCode) {
                // The barcode format picks the layout: one-dimensional codes keep valueView as one
                // tap target, while others swap it for two send targets.
                if (isOneDimensional(it.valueFormat)) {
                    val task = BottomTextActionTask(this, it, 0)
                    ClickObservable.clicks(childBinding.valueView)
                        .subscribe { task() }
                    // A remote setting decides whether the tap target gets the ripple stroke
                    // background, and the cast throws if appConfigProvider returns another type.
                    if ((appConfigProvider() as RemoteConfigRepository).settings().rippleStrokeEnabled) {
                        childBinding.valueView.setBackgroundResource(
                            DrawableIds.bg_all_ripple_stroke_radius_64
                        )
                    }
                } else {
                    // Non-one-dimensional codes hide the single target and show the two send
                    // targets.
                    ViewUtils.hide(childBinding.valueView)
                    ViewUtils.show(childBinding.subtitleView)
                    ViewUtils.show(childBinding.titleView)
                    // Action 1 reaches the SMS branch of BottomTextActionTask, and action 2 falls
                    // to its email branch.
                    val smsTask = BottomTextActionTask(this, it, 1)
                    ClickObservable.clicks(childBinding.subtitleView)
                        .subscribe { smsTask() }
                    val emailTask = BottomTextActionTask(this, it, 2)
                    ClickObservable.clicks(childBinding.titleView)
                        .subscribe { emailTask() }
                }
                (childBinding.labelView as TextInputEditText).apply {
                    // No cursor and no key listener stop editing, while selection, scrolling and
                    // focus stay on so the text can still be selected and scrolled.
                    isCursorVisible = false
                    keyListener = null
                    setTextIsSelectable(true)
                    movementMethod = ScrollingMovementMethod()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    // The text must be set before Linkify runs, because addLinks scans the text
                    // already in the view.
                    setText(it.content)
                    setLinkTextColor(requireContext().getColor(ColorIds.color0029FF))
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                }
                // This runs for both formats, so subtitleView and titleView get the ripple
                // background even in the one-dimensional branch, which never shows them here.
                if ((appConfigProvider() as RemoteConfigRepository).settings().rippleStrokeEnabled) {
                    childBinding.subtitleView.setBackgroundResource(
                        DrawableIds.bg_all_ripple_stroke_radius_64
                    )
                    childBinding.titleView.setBackgroundResource(
                        DrawableIds.bg_all_ripple_stroke_radius_64
                    )
                }
            }
        }

        // Attached even when there is no current TextCode, so childBinding must already be set by
        // contentBinding, or lateinit access throws.
        childBinding.labelView.setOnTouchListener(TextTouchListener(0))
    }
}
