package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import q1.a_2;

/**
 * Keeps an untyped tag alongside two views under a LinearLayoutCompat root.
 */
public final class ObjectPairBinding implements a_2 {

    public final LinearLayoutCompat root;

    /**
     * Typed as Object, so callers must cast it back to whatever they stored.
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
    public View b() {
        // Every variant returns the root.
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            case 2: return this.root;
            default: return this.root;
        }
    }
}
