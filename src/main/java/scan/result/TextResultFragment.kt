/*
 * Shows a scanned text code on the full result screen and wires its buttons and toolbar icons.
 * contentBinding inflates the layout into binding.lnViewAdd and stores five found views in
 * childBinding, and showInfo reads them later, so contentBinding has to run first. For
 * one-dimensional formats only openWeb is wired, while other formats hide it and show the
 * send-option row with SMS and email buttons. Both paths route taps through TextResultActionTask
 * with different action codes, and both fill the content field so it takes no key input but stays
 * selectable, with web URLs linkified.
 */
package scan.result

import android.text.method.ScrollingMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.DefaultResultScanFragment
import app.barcode.isOneDimensional
import app.binding.TextResultBinding
import clicks.ClickObservable
import com.elnetra.featuremain.R.color as ColorIds
import com.elnetra.featuremain.R.drawable as DrawableIds
import com.elnetra.featuremain.R.layout as LayoutIds
import com.elnetra.featuremain.R.id as ViewIds
import com.elnetra.base.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.elnetra.featuremain.data.ItemCode

class TextResultFragment : DefaultResultScanFragment() {

    /**
     * Holds the views found by contentBinding, and stays unset until that method returns normally.
     */
    lateinit var childBinding: TextResultBinding

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Five views are looked up in order, each only if the previous one was found. id keeps the
     * last one tried, so a miss at tvSendEmail, for example, is reported with that view's resource
     * name.
     */
    override fun contentBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(LayoutIds.item_result_scan_text, binding.lnViewAdd, false)
        // holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.layoutSendOption
        val layoutSendOption = ViewBindings.findChildViewById<LinearLayoutCompat>(root, id)
        if (layoutSendOption != null) {
            id = ViewIds.tvContent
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
                            // The root cast throws if the layout's root is not a
                            // LinearLayoutCompat.
                            childBinding = TextResultBinding(
                                root as LinearLayoutCompat,
                                layoutSendOption,
                                tvContent, openWeb, sendEmail, sendSMS
                            )

                            return childBinding
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and the message names the view that was missing.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showInfo() {
        // The base showInfo runs first, so any toolbar setup it does comes before the handlers
        // attached below.
        super.showInfo()
        viewModel.currentCode.let {
            if (it is ItemCode.TextCode) {
                // Toolbar icon three shows the text as a message here, not the shell's share.
                binding.toolbar.ivRightThree.setImageResource(DrawableIds.ic_message)
                // One-dimensional codes use actions 0, 1 and 2 (web, message, and copy through the
                // else branch), while other formats use 3 to 6 (SMS, email, message, copy).
                if (isOneDimensional(it.valueFormat)) {
                    val task = TextResultActionTask(this, it, 0)
                    ClickObservable.clicks(childBinding.openWeb)
                        .subscribe { task() }
                    // The toolbar codes differ by branch, but 1 and 5 both show a message and 2
                    // and 6 both fall to copy, so the toolbar acts the same for either format.
                    ViewUtils.setOnClick(binding.toolbar.ivRightThree, TextResultActionTask(this, it, 1))
                    ViewUtils.setOnClick(binding.toolbar.ivRightTwo, TextResultActionTask(this, it, 2))
                } else {
                    // Non-one-dimensional codes hide the web button and show the SMS and email row
                    // instead.
                    ViewUtils.hide(childBinding.openWeb)
                    ViewUtils.show(childBinding.layoutSendOption)
                    val smsTask = TextResultActionTask(this, it, 3)
                    ClickObservable.clicks(childBinding.sendSms)
                        .subscribe { smsTask() }
                    val emailTask = TextResultActionTask(this, it, 4)
                    ClickObservable.clicks(childBinding.sendEmail)
                        .subscribe { emailTask() }

                    ViewUtils.setOnClick(binding.toolbar.ivRightThree, TextResultActionTask(this, it, 5))
                    ViewUtils.setOnClick(binding.toolbar.ivRightTwo, TextResultActionTask(this, it, 6))
                }
                // The field takes no key input but keeps selection, scrolling and focus, and
                // setText has to come before Linkify.addLinks, which scans the text already in the
                // view.
                childBinding.textContent.apply {
                    isCursorVisible = false
                    keyListener = null
                    setTextIsSelectable(true)
                    movementMethod = ScrollingMovementMethod()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setText(it.content)
                    setLinkTextColor(requireContext().getColor(ColorIds.color0029FF))
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                }
            }
        }

        // Set outside the TextCode check, so it relies on contentBinding having already assigned
        // childBinding.
        childBinding.textContent.setOnTouchListener(TextTouchListener(1))
    }

}
