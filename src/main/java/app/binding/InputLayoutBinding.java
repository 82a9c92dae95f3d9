/*
 * Gathers two text input fields, a text input layout and a message text view under one linear
 * layout root. The caller supplies every view plus a variant, and nothing is looked up or
 * validated here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputLayoutBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView messageView;

    /**
     * Only getRoot reads this value, and all three of its branches return root, so any integer
     * gives the same view.
     */
    public final int variant;

    /**
     * nameInput and emailInput share a type, so swapping them compiles but puts each view in the
     * other's field.
     */
    public InputLayoutBinding(@NonNull LinearLayoutCompat root, @NonNull TextInputEditText nameInput,
        @NonNull TextInputEditText emailInput, @NonNull TextInputLayout inputLayout,
        @NonNull AppCompatTextView messageView, int variant) {
        this.variant = variant;
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.messageView = messageView;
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
