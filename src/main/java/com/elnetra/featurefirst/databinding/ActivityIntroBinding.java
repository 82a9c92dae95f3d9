/*
 * Finds the intro screen's four required views and holds them with its ConstraintLayout root.
 * inflate builds the layout and hands it to bind. bind looks up each id among the root's
 * descendants and fails fast on the first one that is absent. It then passes the found views to
 * the private constructor by array position.
 */
package com.elnetra.featurefirst.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featurefirst.R;

/**
 * Binding of activity_intro: the pager, the Next / Get started buttons and the bottom ad slot.
 */
public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView ivStepFinish;

    @NonNull
    public final AppCompatTextView ivStepFinishStep3;

    @NonNull
    public final BannerNativeContainerLayout layoutBannerNative;

    private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull AppCompatTextView ivStepFinish, @NonNull AppCompatTextView ivStepFinishStep3,
            @NonNull BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.ivStepFinish = ivStepFinish;
        this.ivStepFinishStep3 = ivStepFinishStep3;
        this.layoutBannerNative = layoutBannerNative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so no layout params are generated from the root's layout_*
        // attributes until the caller attaches it to a container.
        return bind(inflater.inflate(R.layout.activity_intro, null, false));
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        // The order of ids fixes the index each view has in views; the casts below rely on it, so
        // reorder both together.
        int[] ids = {R.id.view_pager, R.id.iv_step_finish, R.id.iv_step_finish_step3, R.id.layout_banner_native};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the id that was not
                // found.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view of the wrong class for its position throws ClassCastException here rather than
        // being stored.
        return new ActivityIntroBinding((ConstraintLayout) rootView, (ViewPager2) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2], (BannerNativeContainerLayout) views[3]);
    }
}
