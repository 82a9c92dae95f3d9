/*
 * Wraps the more-menu layout under a LinearLayoutCompat root: the toolbar, four text rows (share,
 * help, policy, rate) and a BannerNativeContainerLayout ad slot. bind looks the six views up by
 * looping over one id array and throws for the first one missing. It then casts the views by
 * position into the constructor.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_more_menu: the toolbar, the menu rows and the bottom ad slot.
 */
public final class FragmentMoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToolbarLayout layoutToolbar;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final AppCompatTextView tvHelp;

    @NonNull
    public final AppCompatTextView tvPolicy;

    @NonNull
    public final AppCompatTextView tvRate;

    @NonNull
    public final BannerNativeContainerLayout layoutBannerNative;

    private FragmentMoreMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout layoutToolbar,
            @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvHelp,
            @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvRate,
            @NonNull BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.tvShare = tvShare;
        this.tvHelp = tvHelp;
        this.tvPolicy = tvPolicy;
        this.tvRate = tvRate;
        this.layoutBannerNative = layoutBannerNative;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreMenuBinding bind(@NonNull View rootView) {
        // Positions are fixed by the casts below. Index 0 must be the toolbar, indexes 1 to 4 the
        // text rows in this order, and index 5 the ad slot. Adding a view needs an entry here, a
        // cast at the same index and a constructor argument. The views array is sized from
        // ids.length.
        int[] ids = {R.id.layout_toolbar, R.id.tv_share, R.id.tv_help, R.id.tv_policy, R.id.tv_rate,
                R.id.layout_banner_native};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // With tv_help and tv_rate both absent, the loop throws at index 2 and names tv_help
            // only.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentMoreMenuBinding((LinearLayoutCompat) rootView, (ToolbarLayout) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3],
                (AppCompatTextView) views[4], (BannerNativeContainerLayout) views[5]);
    }
}
