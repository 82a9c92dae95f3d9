/*
 * Keeps a linear layout root and one text input field, together with a variant number supplied by
 * the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class InputBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final TextInputEditText inputField;

    public final int variant;

    public InputBinding(@NonNull LinearLayoutCompat root, @NonNull TextInputEditText inputField, int variant) {
        this.variant = variant;
        this.root = root;
        this.inputField = inputField;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each case returns the same root, so the variant only records which layout was bound and
        // never changes the result.
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            default: return this.root;
        }
    }
}
