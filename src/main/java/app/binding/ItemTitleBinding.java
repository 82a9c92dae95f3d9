/*
 * Inflates a layout whose root is a single text view and exposes it through two fields. Both
 * fields point at that same inflated view, which getRoot also returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elnetra.featuremain.R;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {

    public final AppCompatTextView primaryTitle;

    public final AppCompatTextView secondaryTitle;

    public ItemTitleBinding(@NonNull AppCompatTextView primaryTitle, @NonNull AppCompatTextView secondaryTitle) {
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.primaryTitle;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // Passing false keeps the new view detached: parent only supplies layout parameters, and a
        // null parent is accepted.
        View rootView = inflater.inflate(R.layout.item_title_create_code, parent, false);

        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // The layout's root must itself be an AppCompatTextView, otherwise this cast throws
        // ClassCastException.
        return new ItemTitleBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
