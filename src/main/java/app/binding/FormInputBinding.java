/*
 * Holds a form's views so callers reach them through fields instead of lookups, and reports the
 * outer linear layout as the root. Two constructors fill the same final fields. The first takes
 * its variant from the caller along with text views and a button. The second fixes the variant at
 * 2 and accepts text input edit texts and input layouts in those same slots. getRoot gives back
 * one root whatever the variant is.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormInputBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatTextView titleView;

    public final TextView subtitleView;

    public final TextInputEditText inputField;

    public final TextView actionButton;

    public final View firstLayout;

    public final View secondLayout;

    /**
     * Records which constructor and layout produced the binding; only getRoot reads it.
     */
    public final int variant;

    public FormInputBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView titleView,
        @NonNull AppCompatTextView subtitleView, @NonNull TextInputEditText inputField,
        @NonNull AppCompatButton actionButton, @NonNull View firstLayout, @NonNull View secondLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every branch returns root, so any variant, including values outside 0 and 1, yields the
        // same view.
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            default: return this.root;
        }
    }

    /**
     * The parameters come in a different order from the first constructor's. inputField,
     * subtitleView and actionButton all share one type, so swapping them compiles but puts the
     * views in the wrong fields.
     */
    public FormInputBinding(@NonNull LinearLayoutCompat root, @NonNull TextInputEditText inputField,
        @NonNull TextInputEditText subtitleView, @NonNull TextInputEditText actionButton,
        @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout, @NonNull AppCompatTextView titleView) {
        this.variant = 2;
        this.root = root;
        this.inputField = inputField;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
    }
}
