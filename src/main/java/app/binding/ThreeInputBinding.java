/*
 * Groups three text input fields under a linear layout root, with a variant the caller supplies.
 * The three inputs share a type, so their order in the constructor call decides which field each
 * fills.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class ThreeInputBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final int variant;

    public ThreeInputBinding(@NonNull LinearLayoutCompat root, @NonNull TextInputEditText firstInput,
        @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Only variant 0 is named, and the default returns the same root, so any value gives the
        // same view.
        switch (variant) {
            case 0: return this.root;
            default: return this.root;
        }
    }
}
