/*
 * Bundles a linear layout root with three views, one of them stored as a plain Object, and exposes
 * them through named getters. The third-link getter and the non-permission getter both return
 * rightView, so they refer to the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ObjectPairBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Typed as Object, so getFirstLink casts it; if anything other than a View is passed here,
     * that call throws ClassCastException.
     */
    public final Object tag;

    public final View leftView;

    public final View rightView;

    public final int variant;

    public ObjectPairBinding(@NonNull LinearLayoutCompat root, @NonNull Object tag, @NonNull View leftView,
        @NonNull View rightView, int variant) {
        this.variant = variant;
        this.root = root;
        this.tag = tag;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            case 2: return this.root;
            default: return this.root;
        }
    }

    // Names the home screen reads: the non-permission panel, and the three toolbar links.
    public View getLayoutNonPermission() {
        return rightView;
    }

    public View getFirstLink() {
        return (View) tag;
    }

    public View getSecondLink() {
        return leftView;
    }

    public View getThirdLink() {
        return rightView;
    }
}
