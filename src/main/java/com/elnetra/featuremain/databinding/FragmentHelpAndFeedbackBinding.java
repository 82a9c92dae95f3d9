/*
 * Wraps the help and feedback layout under a LinearLayoutCompat root: a toolbar, four
 * AppCompatCheckBox reasons, a free-text AppCompatEditText and a Submit text button. bind walks
 * the seven views in a fixed order, each lookup nested inside the success of the one before, and
 * builds the binding only when all are found. The first missing view ends the walk with a
 * NullPointerException naming its id. A root of another type ends it with a ClassCastException.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_help_and_feedback: the toolbar, the four reason boxes, the text and Submit.
 */
public final class FragmentHelpAndFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToolbarLayout layoutToolbar;

    @NonNull
    public final AppCompatCheckBox cbScanNotWork;

    @NonNull
    public final AppCompatCheckBox cbTooMuchAds;

    @NonNull
    public final AppCompatCheckBox cbNeedMoreInfo;

    @NonNull
    public final AppCompatCheckBox cbOther;

    @NonNull
    public final AppCompatEditText edTextFeedback;

    @NonNull
    public final AppCompatTextView tvSubmit;

    private FragmentHelpAndFeedbackBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout layoutToolbar,
            @NonNull AppCompatCheckBox cbScanNotWork, @NonNull AppCompatCheckBox cbTooMuchAds,
            @NonNull AppCompatCheckBox cbNeedMoreInfo, @NonNull AppCompatCheckBox cbOther,
            @NonNull AppCompatEditText edTextFeedback, @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.cbScanNotWork = cbScanNotWork;
        this.cbTooMuchAds = cbTooMuchAds;
        this.cbNeedMoreInfo = cbNeedMoreInfo;
        this.cbOther = cbOther;
        this.edTextFeedback = edTextFeedback;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpAndFeedbackBinding bind(@NonNull View rootView) {
        // The order is layout_toolbar, cb_scan_not_work, cb_too_much_ads, cb_need_more_info,
        // cb_other, ed_text_feedback, tv_submit. id is reassigned before each lookup and never
        // after a failure. So it still names the failed view when control drops out of the nest.
        int id = R.id.layout_toolbar;
        ToolbarLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
        if (layoutToolbar != null) {
            id = R.id.cb_scan_not_work;
            AppCompatCheckBox cbScanNotWork = ViewBindings.findChildViewById(rootView, id);
            if (cbScanNotWork != null) {
                id = R.id.cb_too_much_ads;
                AppCompatCheckBox cbTooMuchAds = ViewBindings.findChildViewById(rootView, id);
                if (cbTooMuchAds != null) {
                    id = R.id.cb_need_more_info;
                    AppCompatCheckBox cbNeedMoreInfo = ViewBindings.findChildViewById(rootView, id);
                    if (cbNeedMoreInfo != null) {
                        id = R.id.cb_other;
                        // If cb_other is absent, the edit text and Submit are never looked up. The
                        // message names only cb_other, even if those later views are missing too.
                        AppCompatCheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
                        if (cbOther != null) {
                            id = R.id.ed_text_feedback;
                            AppCompatEditText edTextFeedback = ViewBindings.findChildViewById(rootView, id);
                            if (edTextFeedback != null) {
                                id = R.id.tv_submit;
                                AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                                if (tvSubmit != null) {
                                    // This is the only normal exit from the nest; every other path
                                    // reaches the throw below.
                                    return new FragmentHelpAndFeedbackBinding((LinearLayoutCompat) rootView,
                                            layoutToolbar, cbScanNotWork, cbTooMuchAds, cbNeedMoreInfo, cbOther,
                                            edTextFeedback, tvSubmit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form, so the message names the missing layout
        // entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
