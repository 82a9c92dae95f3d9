package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import q1.a_2;

/**
 * Holds one text input under a LinearLayoutCompat root.
 */
public final class InputBinding implements a_2 {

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
    public View b() {
        // Every variant returns the same root, so the variant only records which layout was bound.
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            default: return this.root;
        }
    }
}
