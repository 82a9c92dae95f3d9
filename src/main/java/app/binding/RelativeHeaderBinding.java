/*
 * Keeps a relative layout root and a single text label that the caller creates beforehand. Nothing
 * is looked up here, and getRoot returns the relative layout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeHeaderBinding implements ViewBinding {

    public final RelativeLayout root;

    public final AppCompatTextView label;

    public RelativeHeaderBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
