/*
 * Holds a relative layout root and two text labels passed in by the caller. The labels share a
 * type, so argument position alone decides which one becomes firstLabel and which secondLabel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeTwoTextBinding implements ViewBinding {

    public final RelativeLayout root;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public RelativeTwoTextBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView firstLabel,
        @NonNull AppCompatTextView secondLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
