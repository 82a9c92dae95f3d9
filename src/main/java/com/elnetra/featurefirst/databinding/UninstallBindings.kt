/*
 * Builds the view bindings for the two uninstall screens. Each inflate call inflates its layout
 * with no parent, casts the root to LinearLayout and finds every child by id. A layout with a
 * missing view or another root type therefore fails at once with an exception, not later when the
 * view is used.
 */
package com.elnetra.featurefirst.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R

/** Binding of activity_uninstall: the "still uninstall" button and the bottom ad slot. */
class ActivityUninstallBinding(
    private val root: LinearLayout,
    val tvUninstall: AppCompatTextView,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without casting.
     */
    override fun getRoot(): LinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityUninstallBinding {
            // No parent is given, so the root's XML width and height are not applied here;
            // setContentView later gives it the window's default params.
            val root = inflater.inflate(R.layout.activity_uninstall, null, false) as LinearLayout
            // Each !! turns a missing id into a NullPointerException during inflate rather than at
            // first use.
            return ActivityUninstallBinding(root, root.findViewById<AppCompatTextView>(R.id.tv_uninstall)!!, root.findViewById<BannerNativeContainerLayout>(R.id.layout_banner_native)!!)
        }
    }
}

/** Binding of activity_reason_uninstall: the reasons, the Uninstall button and the ad slot. */
class ActivityReasonUninstallBinding(
    private val root: LinearLayout,
    val rgReason: RadioGroup,
    val tvUninstall: AppCompatTextView,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    /**
     * Unlike the binding above, this one returns plain View, so callers that need the LinearLayout
     * must cast.
     */
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityReasonUninstallBinding {
            // The same inflate-then-look-up pattern as above, with one more required child: the
            // RadioGroup.
            val root = inflater.inflate(R.layout.activity_reason_uninstall, null, false) as LinearLayout
            return ActivityReasonUninstallBinding(
                root, root.findViewById<RadioGroup>(R.id.rg_reason)!!, root.findViewById<AppCompatTextView>(R.id.tv_uninstall)!!,
                root.findViewById<BannerNativeContainerLayout>(R.id.layout_banner_native)!!
            )
        }
    }
}
