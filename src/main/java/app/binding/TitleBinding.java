/*
 * Pairs a linear layout root with a single title text view, both passed in ready-made, and returns
 * the layout from getRoot so it can be placed on screen.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatTextView titleView;

    public TitleBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
