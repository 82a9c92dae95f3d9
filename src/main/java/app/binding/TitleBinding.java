package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import q1.a_2;

/**
 * Holds a single title view under a LinearLayoutCompat root.
 */
public final class TitleBinding implements a_2 {

    public final LinearLayoutCompat root;

    public final AppCompatTextView titleView;

    public TitleBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View b() {
        // b() returns the root, not the title.
        return this.root;
    }
}
