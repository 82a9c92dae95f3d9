/*
 * Holds the views of the image scan layout: a ToolbarLayout and an AppCompatTextView stored as
 * titleView, under a LinearLayoutCompat root. It has no bind method, so the caller looks both
 * views up and passes them, with the root, to the public constructor. getRoot returns that root.
 */
package com.elnetra.featuremain.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ToolbarLayout;

/**
 * Binding of fragment_image_scan: the toolbar and the "open gallery" text (tvOpenGallery). Built by
 * app.home.ScanBindingFactory, which looks the views up.
 */
public final class FragmentImageScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToolbarLayout toolbar;

    @NonNull
    public final AppCompatTextView titleView;

    public FragmentImageScanBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout toolbar,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
