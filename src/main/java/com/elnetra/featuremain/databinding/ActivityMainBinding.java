/*
 * Wraps the activity_main layout, whose root must be a FrameLayout holding a FragmentContainerView
 * with id main_feature_container. bind looks that container up under the given root. If it is
 * absent, bind throws a NullPointerException naming the id. Otherwise getRoot hands back the same
 * root that bind was given.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.featuremain.R;

/**
 * Binding of activity_main: the feature container inside a plain frame.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView mainFeatureContainer;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView mainFeatureContainer) {
        this.rootView = rootView;
        this.mainFeatureContainer = mainFeatureContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.main_feature_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.main_feature_container));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout, even after the
        // container has been found.
        return new ActivityMainBinding((FrameLayout) rootView, container);
    }
}
