/*
 * Looks up the three required child views of the create screens' frame and wraps them with the
 * cast root. The constructor is private, so bind is the only way to build it. bind fails with a
 * NullPointerException that names the first view it did not find. Three extra fields are aliases
 * over the same objects rather than separate views.
 */
package com.elnetra.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.R;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

/**
 * Binding of fragment_base_qr_code, the create screens' frame: toolbar, the form's host and the
 * banner slot. The phone and event forms name the host `container`, the toolbar `toolbar` and the
 * generate icon `saveButton`.
 */
public final class FragmentBaseQrCodeBinding implements ViewBinding {
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final ToolbarLayout layoutToolbar;
    @NonNull public final LinearLayout lnViewAdd;
    @NonNull public final BannerNativeContainerLayout layoutBannerNative;
    @NonNull public final LinearLayout container;
    @NonNull public final ToolbarLayout toolbar;
    @NonNull public final View saveButton;

    private FragmentBaseQrCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout layoutToolbar,
            @NonNull LinearLayout lnViewAdd, @NonNull BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.lnViewAdd = lnViewAdd;
        this.layoutBannerNative = layoutBannerNative;
        // Aliases: container is lnViewAdd and toolbar is layoutToolbar, so both names refer to one
        // view object.
        this.container = lnViewAdd;
        this.toolbar = layoutToolbar;
        // Resolved once at bind time from the toolbar's ivRight, its rightmost icon slot.
        this.saveButton = layoutToolbar.getIvRight();
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseQrCodeBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the missing view;
        // for example, a found toolbar with an absent lnViewAdd leaves id at R.id.lnViewAdd.
        int id = R.id.layoutToolbar;
        ToolbarLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
        if (layoutToolbar != null) {
            id = R.id.lnViewAdd;
            LinearLayout lnViewAdd = ViewBindings.findChildViewById(rootView, id);
            if (lnViewAdd != null) {
                id = R.id.layoutBannerNative;
                BannerNativeContainerLayout banner = ViewBindings.findChildViewById(rootView, id);
                if (banner != null) {
                    // The root must be a LinearLayoutCompat, otherwise this cast throws
                    // ClassCastException.
                    return new FragmentBaseQrCodeBinding((LinearLayoutCompat) rootView, layoutToolbar, lnViewAdd, banner);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
