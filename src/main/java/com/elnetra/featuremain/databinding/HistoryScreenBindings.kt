/*
 * Defines four bindings for the history screen, its delete-confirm and time-range dialogs, and its
 * list rows, all built the same way. Each companion bind keeps the given view as root and resolves
 * every other field with required. The type parameter of required is inferred from the constructor
 * parameter it fills. @JvmStatic and @JvmField let Java callers use bind and the fields as they
 * would on a Java binding.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.google.android.material.tabs.TabLayout

/**
 * Looks id up under view and returns it as T. If the id is not found, it throws a
 * NullPointerException with the id's package:id/name form. It never returns null, so the
 * constructors below receive only found views.
 */
private fun <T : View> required(view: View, id: Int): T =
    ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

/** Binding of fragment_history: toolbar (back, filter, delete), the Scanned/Created tabs and pager. */
class FragmentHistoryBinding(
    private val rootView: View,
    @JvmField val ivBack: ImageView,
    @JvmField val ivFilter: ImageView,
    @JvmField val ivDelete: ImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val progressView: View,
    @JvmField val layoutBannerNative: BannerNativeContainerLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Kotlin evaluates arguments left to right, so with ivFilter and tabLayout both missing
         * the exception names ivFilter. The root can be any View, since it is not cast.
         */
        @JvmStatic
        fun bind(view: View) = FragmentHistoryBinding(
            view, required(view, R.id.ivBack), required(view, R.id.ivFilter), required(view, R.id.ivDelete),
            required(view, R.id.tabLayout), required(view, R.id.viewPager), required(view, R.id.progressView),
            required(view, R.id.layout_banner_native)
        )
    }
}

/** Binding of dialog_confirm_delete. */
class DialogConfirmDeleteBinding(
    private val rootView: View,
    @JvmField val tvCancel: TextView,
    @JvmField val tvDelete: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogConfirmDeleteBinding(view, required(view, R.id.tvCancel), required(view, R.id.tvDelete))
    }
}

/** Binding of dialog_list_type: the time ranges the history list can be narrowed to. */
class DialogListTypeBinding(
    private val rootView: View,
    @JvmField val tvAll: TextView,
    @JvmField val tvToday: TextView,
    @JvmField val tvLastWeek: TextView,
    @JvmField val tvLastMonth: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The four lookups run in the order tvAll, tvToday, tvLastWeek, tvLastMonth, and the first
         * missing one is the one reported.
         */
        @JvmStatic
        fun bind(view: View) = DialogListTypeBinding(
            view, required(view, R.id.tvAll), required(view, R.id.tvToday), required(view, R.id.tvLastWeek),
            required(view, R.id.tvLastMonth)
        )
    }
}

/** Binding of item_code_history: one history row. */
class ItemCodeHistoryBinding(
    private val rootView: View,
    @JvmField val cbSelect: CheckBox,
    @JvmField val tvValue: TextView,
    @JvmField val tvDate: TextView,
    @JvmField val ivStar: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each call repeats the four lookups under the row view it is given.
         */
        @JvmStatic
        fun bind(view: View) = ItemCodeHistoryBinding(
            view, required(view, R.id.cbSelect), required(view, R.id.tvValue), required(view, R.id.tvDate),
            required(view, R.id.ivStar)
        )
    }
}
