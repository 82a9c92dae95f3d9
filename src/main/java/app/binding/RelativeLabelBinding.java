/*
 * Stores a relative layout root and one label text view given by the caller. The binding adds no
 * logic beyond returning that layout from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeLabelBinding implements ViewBinding {

    public final RelativeLayout root;

    public final AppCompatTextView labelView;

    public RelativeLabelBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView labelView) {
        this.root = root;
        this.labelView = labelView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
