/*
 * Holds the views of the barcode creation layout under a LinearLayoutCompat root. These are a
 * common text input with its TextInputLayout, two ThreeInputBinding groups (layoutIsbn and
 * layoutProduct), the toolbar and the ad slot. It has no bind method: whoever builds it must look
 * every view up and pass it through the public constructor. The fields then keep exactly those
 * references.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.ThreeInputBinding;
import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_create_bar_code; CreateBarCodeFragment.BindingFactory looks the views up.
 */
public final class FragmentCreateBarCodeBinding implements ViewBinding {
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final TextInputEditText edBarcodeCommon;
    @NonNull public final BannerNativeContainerLayout layoutBannerNative;
    @NonNull public final TextInputLayout layoutBarcodeCommon;
    @NonNull public final ThreeInputBinding layoutIsbn;
    @NonNull public final ThreeInputBinding layoutProduct;
    @NonNull public final ToolbarLayout layoutToolbar;

    public FragmentCreateBarCodeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputEditText edBarcodeCommon, @NonNull BannerNativeContainerLayout layoutBannerNative,
            @NonNull TextInputLayout layoutBarcodeCommon, @NonNull ThreeInputBinding layoutIsbn,
            @NonNull ThreeInputBinding layoutProduct, @NonNull ToolbarLayout layoutToolbar) {
        this.rootView = rootView;
        this.edBarcodeCommon = edBarcodeCommon;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutBarcodeCommon = layoutBarcodeCommon;
        this.layoutIsbn = layoutIsbn;
        this.layoutProduct = layoutProduct;
        this.layoutToolbar = layoutToolbar;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
