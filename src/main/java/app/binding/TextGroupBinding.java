/*
 * Binds a label, a value, a title and a subtitle view under one root that may be either a linear
 * or a relative layout. Two constructors accept different view types for the same fields. getRoot
 * uses the variant to cast the root back: variants 0 to 2 as a LinearLayoutCompat, any other value
 * as a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class TextGroupBinding implements ViewBinding {

    /**
     * Typed as ViewGroup because its concrete class depends on the variant.
     */
    public final ViewGroup root;

    public final View labelView;

    public final View valueView;

    public final TextView titleView;

    public final View subtitleView;

    public final int variant;

    public TextGroupBinding(ViewGroup root, @NonNull View labelView, @NonNull AppCompatTextView valueView,
        @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.labelView = labelView;
        this.valueView = valueView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The variant tells which layout this binding was made for.
        switch (variant) {
            case 0: return (LinearLayoutCompat) root;
            case 1: return (LinearLayoutCompat) root;
            case 2: return (LinearLayoutCompat) root;
            default: return (RelativeLayout) root;
        }
    }

    /**
     * Here root is always a LinearLayoutCompat, so getRoot succeeds only for variants 0 to 2; any
     * other variant makes its RelativeLayout cast throw ClassCastException. subtitleView comes
     * before valueView in this parameter list.
     */
    public TextGroupBinding(@NonNull LinearLayoutCompat root, @NonNull TextInputEditText labelView,
        @NonNull TextInputEditText titleView, @NonNull View subtitleView, @NonNull View valueView, int variant) {
        this.variant = variant;
        this.root = root;
        this.labelView = labelView;
        this.valueView = valueView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // The home screen's batch footer is the root itself.
    public View getFooterView() {
        return root;
    }
}
