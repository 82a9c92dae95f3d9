/*
 * Holds a linear layout root containing a ToolbarLayout and a title text view, with all three
 * views supplied by the caller. getRoot returns the linear layout, while the toolbar and title are
 * reached through the public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elnetra.base.customviews.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ToolbarLayout toolbar;

    public final AppCompatTextView titleView;

    public ToolbarBinding(@NonNull LinearLayoutCompat root, @NonNull ToolbarLayout toolbar,
        @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
