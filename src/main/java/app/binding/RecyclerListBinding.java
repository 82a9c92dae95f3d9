/*
 * Holds a linear layout root containing a recycler view and two material text views, all supplied
 * by the caller. getRoot returns the layout, while the recycler and the texts are reached through
 * the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public RecyclerListBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
        @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
