/*
 * Builds a composite view from the layout_content_result layout: an optional main content text
 * plus eight rows, each pairing a note label with a content text inside a row container. Note
 * labels are filled once from XML attributes during construction, while callers set the content
 * texts through the exposed view fields. On every layout pass the view hides any row whose content
 * is blank and sets each row's content text direction from the context's locale. Visibility
 * therefore follows the current text, not the text present at creation time.
 */
package com.elnetra.featuremain.customview

import com.elnetra.featuremain.R.styleable as StyleIds
import com.elnetra.featuremain.R.id as ViewIds
import util.setTextDirectionForLocale
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import extensions.gone as hide
import extensions.visible as show

open class ContentResultLayout : LinearLayout {

    /**
     * Lazy, so the layout is inflated into this view on the first access of any child field;
     * initAttributes makes that access during construction. Every field below looks up its view
     * through this wrapper.
     */
    private val v by lazy { RowFinder(View.inflate(context, com.elnetra.featuremain.R.layout.layout_content_result, this)) }
    /**
     * Note labels whose text comes from the textNote1 to textNote8 attributes.
     */
    val tvNote1 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote1) }
    val tvNote2 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote2) }
    val tvNote3 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote3) }
    val tvNote4 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote4) }
    val tvNote5 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote5) }
    val tvNote6 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote6) }
    val tvNote7 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote7) }
    val tvNote8 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvNote8) }
    val tvContent by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent) }
    val tvContent1 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent1) }
    val tvContent2 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent2) }
    val tvContent3 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent3) }
    val tvContent4 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent4) }
    val tvContent5 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent5) }
    val tvContent6 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent6) }
    val tvContent7 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent7) }
    val tvContent8 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvContent8) }
    /**
     * Row containers whose visibility onLayout sets from the matching tvContent1 to tvContent8
     * text.
     */
    val line1 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line1) }
    val line2 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line2) }
    val line3 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line3) }
    val line4 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line4) }
    val line5 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line5) }
    val line6 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line6) }
    val line7 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line7) }
    val line8 by lazy { v.findViewById<LinearLayoutCompat>(ViewIds.line8) }
    val dot1 by lazy { v.findViewById<MaterialTextView>(ViewIds.tvDot1) }

    /**
     * Both constructors require an AttributeSet, so the view is built through XML inflation. Each
     * one reads the note attributes right after the superclass is set up.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    fun initAttributes(attrs: AttributeSet) {
        // A missing attribute becomes an empty string, so the note label is cleared rather than
        // keeping any text from the layout.
        context.obtainStyledAttributes(attrs, StyleIds.ContentResultLayout).apply {
            (getString(StyleIds.ContentResultLayout_textNote1) ?: "").let { tvNote1.text = it }
            (getString(StyleIds.ContentResultLayout_textNote2) ?: "").let { tvNote2.text = it }
            (getString(StyleIds.ContentResultLayout_textNote3) ?: "").let { tvNote3.text = it }
            (getString(StyleIds.ContentResultLayout_textNote4) ?: "").let { tvNote4.text = it }
            (getString(StyleIds.ContentResultLayout_textNote5) ?: "").let { tvNote5.text = it }
            (getString(StyleIds.ContentResultLayout_textNote6) ?: "").let { tvNote6.text = it }
            (getString(StyleIds.ContentResultLayout_textNote7) ?: "").let { tvNote7.text = it }
            (getString(StyleIds.ContentResultLayout_textNote8) ?: "").let { tvNote8.text = it }
            // The TypedArray must be recycled once reading is done, and no attribute may be read
            // after this call.
            recycle()
        }
    }

    /**
     * Runs after the children are placed. It is final, so subclasses cannot skip the visibility
     * pass.
     */
    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only rows with non-blank content are shown
        if (tvContent.text.isNotBlank()) tvContent.show() else tvContent.hide()
        // Rows 1 to 8 hide their whole container, label included, when the content is blank. For
        // example, tvContent3 holding only spaces hides line3 even though tvNote3 has text.
        if (tvContent1.text.isNotBlank()) line1.show() else line1.hide()
        if (tvContent2.text.isNotBlank()) line2.show() else line2.hide()
        if (tvContent3.text.isNotBlank()) line3.show() else line3.hide()
        if (tvContent4.text.isNotBlank()) line4.show() else line4.hide()
        if (tvContent5.text.isNotBlank()) line5.show() else line5.hide()
        if (tvContent6.text.isNotBlank()) line6.show() else line6.hide()
        if (tvContent7.text.isNotBlank()) line7.show() else line7.hide()
        if (tvContent8.text.isNotBlank()) line8.show() else line8.hide()
        // Direction is reapplied on each layout pass, so text set after construction still follows
        // the current locale.
        tvContent1.setTextDirectionForLocale(context)
        tvContent2.setTextDirectionForLocale(context)
        tvContent3.setTextDirectionForLocale(context)
        tvContent4.setTextDirectionForLocale(context)
        tvContent5.setTextDirectionForLocale(context)
        tvContent6.setTextDirectionForLocale(context)
        tvContent7.setTextDirectionForLocale(context)
        tvContent8.setTextDirectionForLocale(context)
    }
}
