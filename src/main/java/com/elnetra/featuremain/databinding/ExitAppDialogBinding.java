/*
 * Wraps the exit dialog layout, binding the BannerNativeContainerLayout ad slot and the Cancel and
 * Exit text buttons under a LinearLayoutCompat root. bind looks the views up in the order
 * layout_banner_native, tv_cancel, tv_exit. It throws a NullPointerException for the first one
 * missing. On success the binding keeps the root it was given and returns it from getRoot.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of exit_app_dialog: the ad slot and the Cancel and Exit buttons.
 */
public final class ExitAppDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final BannerNativeContainerLayout layoutBannerNative;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvExit;

    private ExitAppDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvExit) {
        this.rootView = rootView;
        this.layoutBannerNative = layoutBannerNative;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitAppDialogBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a failed lookup the nested ifs are
        // skipped and the message below names that id. If tv_cancel is absent, tv_exit is never
        // looked up.
        int id = R.id.layout_banner_native;
        BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
        if (layoutBannerNative != null) {
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_exit;
                AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
                if (tvExit != null) {
                    return new ExitAppDialogBinding((LinearLayoutCompat) rootView, layoutBannerNative, tvCancel,
                            tvExit);
                }
            }
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
