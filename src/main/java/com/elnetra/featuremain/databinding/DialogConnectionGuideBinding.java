/*
 * Wraps the connection-guide dialog layout, whose LinearLayoutCompat root must contain an
 * AppCompatTextView with id tv_open_setting. bind finds that view and builds the binding over the
 * same root, or throws when the view is absent.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.featuremain.R;

/**
 * Binding of dialog_connection_guide: the Open settings button.
 */
public final class DialogConnectionGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvOpenSetting;

    private DialogConnectionGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvOpenSetting) {
        this.rootView = rootView;
        this.tvOpenSetting = tvOpenSetting;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectionGuideBinding bind(@NonNull View rootView) {
        AppCompatTextView tvOpenSetting = ViewBindings.findChildViewById(rootView, R.id.tv_open_setting);
        if (tvOpenSetting == null) throw missing(rootView, R.id.tv_open_setting);
        return new DialogConnectionGuideBinding((LinearLayoutCompat) rootView, tvOpenSetting);
    }

    /**
     * Builds but does not throw the exception for a missing id, so the caller can throw it in one
     * statement. The message ends with the id's full resource name in the package:id/name form
     * that getResourceName returns.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
