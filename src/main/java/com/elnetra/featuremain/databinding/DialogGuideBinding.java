/*
 * Wraps the guide dialog layout, binding its close icon, its BannerNativeContainerLayout ad slot
 * and its Allow text button under a LinearLayoutCompat root. bind checks the three views in the
 * order iv_close, layout_banner_native, tv_allow. It stops at the first view it cannot find and
 * throws a NullPointerException naming it.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of dialog_guide: the ad slot, the close icon and the Allow button.
 */
public final class DialogGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final BannerNativeContainerLayout layoutBannerNative;

    @NonNull
    public final AppCompatTextView tvAllow;

    private DialogGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivClose,
            @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull AppCompatTextView tvAllow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutBannerNative = layoutBannerNative;
        this.tvAllow = tvAllow;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup fails, control falls out
        // of the nested ifs with id still naming the missing view. For example, if only tv_allow
        // is absent, the message names tv_allow.
        int id = R.id.iv_close;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.layout_banner_native;
            BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerNative != null) {
                id = R.id.tv_allow;
                AppCompatTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
                if (tvAllow != null) {
                    // Reached only when all three views were found. The root cast still throws
                    // ClassCastException if the layout root is not a LinearLayoutCompat.
                    return new DialogGuideBinding((LinearLayoutCompat) rootView, ivClose, layoutBannerNative,
                            tvAllow);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
