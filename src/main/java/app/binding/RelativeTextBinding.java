/*
 * Keeps a relative layout root with a title text view and a subtitle text view. Both text
 * arguments share a type, so their order in the call decides which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeTextBinding implements ViewBinding {

    public final RelativeLayout root;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public RelativeTextBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView titleView,
        @NonNull AppCompatTextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
