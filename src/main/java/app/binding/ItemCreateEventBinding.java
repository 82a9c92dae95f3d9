/*
 * Holds the event-creation form's views: title, description, a check box, and start and end date
 * fields with their input layouts. All are final and set once by the constructor. The four
 * time-named getters return the same date views as the fields, so edStartTime and edStartDate
 * reach one view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of item_create_event, built by EventCreateFragment.inflateBinding. The all-day listener
 * names the date fields edStartTime/edEndTime and their layouts layoutStartTime/layoutEndTime.
 */
public final class ItemCreateEventBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    @NonNull public final AppCompatCheckBox cbSelectAll;
    @NonNull public final TextInputEditText edDes;
    @NonNull public final TextInputEditText edEndDate;
    @NonNull public final TextInputEditText edStartDate;
    @NonNull public final TextInputEditText edTitle;
    @NonNull public final TextInputLayout layoutEndDate;
    @NonNull public final TextInputLayout layoutStartDate;

    /**
     * The end-date arguments come before the start-date ones for both the fields and the layouts.
     * Their types match, so swapping them at a call site compiles and silently crosses the form's
     * start and end views.
     */
    public ItemCreateEventBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatCheckBox cbSelectAll,
            @NonNull TextInputEditText edDes, @NonNull TextInputEditText edEndDate,
            @NonNull TextInputEditText edStartDate, @NonNull TextInputEditText edTitle,
            @NonNull TextInputLayout layoutEndDate, @NonNull TextInputLayout layoutStartDate) {
        this.root = root;
        this.cbSelectAll = cbSelectAll;
        this.edDes = edDes;
        this.edEndDate = edEndDate;
        this.edStartDate = edStartDate;
        this.edTitle = edTitle;
        this.layoutEndDate = layoutEndDate;
        this.layoutStartDate = layoutStartDate;
    }

    /**
     * These are aliases only, so text, hints or errors set through one name show on the view
     * reached through the other.
     */
    @NonNull public TextInputEditText getEdStartTime() { return edStartDate; }
    @NonNull public TextInputEditText getEdEndTime() { return edEndDate; }
    @NonNull public TextInputLayout getLayoutStartTime() { return layoutStartDate; }
    @NonNull public TextInputLayout getLayoutEndTime() { return layoutEndDate; }

    /**
     * The field is a LinearLayoutCompat, but callers of getRoot see only a plain View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
