/*
 * Wraps the scan result layout: a toolbar, a time text, an included block holding the code image,
 * two BannerNativeContainerLayout slots and the LinearLayout lnViewAdd. bind resolves all seven
 * ids from the given root in one loop and throws for the first one missing. The root itself is
 * kept as a plain View and never cast, so this binding accepts a root of any type.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_result_scan: the result shell (toolbar, time, code image, banner slots and
 * the lnViewAdd container the result type's content goes into).
 */
public final class FragmentResultScanBinding implements ViewBinding {

    /** The included code-image block. */
    public static final class ImageCode {
        /**
         * root is the included block's own view and ivCode the image; both are handed in by the
         * outer bind.
         */
        public final View root;
        public final AppCompatImageView ivCode;

        ImageCode(View root, AppCompatImageView ivCode) {
            this.root = root;
            this.ivCode = ivCode;
        }
    }

    public final View root;
    public final ToolbarLayout toolbar;
    public final TextView tvTime;
    public final ImageCode imageCode;
    public final BannerNativeContainerLayout layoutBannerNative;
    public final BannerNativeContainerLayout layoutBanner;
    public final LinearLayout lnViewAdd;

    private FragmentResultScanBinding(View root, ToolbarLayout toolbar, TextView tvTime, ImageCode imageCode,
        BannerNativeContainerLayout layoutBannerNative, BannerNativeContainerLayout layoutBanner,
        LinearLayout lnViewAdd) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvTime = tvTime;
        this.imageCode = imageCode;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutBanner = layoutBanner;
        this.lnViewAdd = lnViewAdd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentResultScanBinding bind(@NonNull View rootView) {
        // imageCode and ivCode are both resolved from the outer root. Any view with id ivCode
        // under that root is taken, whether or not it sits inside the imageCode block.
        int[] ids = {R.id.toolbar, R.id.tvTime, R.id.imageCode, R.id.ivCode, R.id.layoutBannerNative,
            R.id.layoutBanner, R.id.lnViewAdd};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Indices 2 and 3 build the nested ImageCode, and the other indices map one to one onto
        // fields. A view of the wrong type fails its cast with ClassCastException.
        return new FragmentResultScanBinding(rootView, (ToolbarLayout) views[0], (TextView) views[1],
            new ImageCode(views[2], (AppCompatImageView) views[3]), (BannerNativeContainerLayout) views[4],
            (BannerNativeContainerLayout) views[5], (LinearLayout) views[6]);
    }
}
