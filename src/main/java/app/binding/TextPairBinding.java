/*
 * Holds a linear layout root with two text views and a variant chosen by the caller. getRoot
 * returns root for every variant. Because both texts share a type, argument order decides which
 * one is firstText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final int variant;

    public TextPairBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            default: return this.root;
        }
    }
}
