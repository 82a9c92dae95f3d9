/*
 * Wraps the generated-code result layout: a ToolbarLayout and an ImageView, imgCode, under a
 * LinearLayoutCompat root. bind finds the toolbar first, then imgCode, and builds the binding only
 * when both exist.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_result_generate (the generated-code screen, app.resultgenerate.ResultGenerateFragment):
 * the toolbar and the code image.
 */
public final class FragmentResultGenerateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToolbarLayout toolbar;

    @NonNull
    public final ImageView imgCode;

    private FragmentResultGenerateBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout toolbar,
            @NonNull ImageView imgCode) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgCode = imgCode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultGenerateBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. A missing toolbar reports toolbar and skips the image
        // lookup, while a missing image reports imgCode.
        int id = R.id.toolbar;
        ToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.imgCode;
            ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
            if (imgCode != null) {
                // This cast throws ClassCastException when both views exist but the root is not a
                // LinearLayoutCompat.
                return new FragmentResultGenerateBinding((LinearLayoutCompat) rootView, toolbar, imgCode);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
