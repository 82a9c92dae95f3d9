/*
 * Holds the views of a location form, found by bind from an inflated root. bind looks up each
 * required id in turn and builds the binding only when all four are found, casting the root to
 * LinearLayoutCompat.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_create_location: the toolbar, the latitude and longitude fields and the map
 * container.
 */
public final class FragmentCreateLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToolbarLayout toolbar;

    @NonNull
    public final EditText edtLatLNG;

    @NonNull
    public final EditText edtLongLNG;

    @NonNull
    public final FrameLayout map;

    private FragmentCreateLocationBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarLayout toolbar,
            @NonNull EditText edtLatLNG, @NonNull EditText edtLongLNG, @NonNull FrameLayout map) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.edtLatLNG = edtLatLNG;
        this.edtLongLNG = edtLongLNG;
        this.map = map;
    }

    /** The same two fields under the names the location helpers use. */
    @NonNull public EditText getEdtLatitude() { return edtLatLNG; }
    @NonNull public EditText getEdtLongitude() { return edtLongLNG; }
    @NonNull public EditText getEtLocLatitude() { return edtLatLNG; }
    @NonNull public EditText getEtLocLongitude() { return edtLongLNG; }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root given to bind, the layout of the whole form.
        return rootView;
    }

    @NonNull
    public static FragmentCreateLocationBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when one lookup fails it still names that view for
        // the error message.
        int id = R.id.toolbar;
        ToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.edtLatLNG;
            EditText edtLatLNG = ViewBindings.findChildViewById(rootView, id);
            if (edtLatLNG != null) {
                id = R.id.edtLongLNG;
                EditText edtLongLNG = ViewBindings.findChildViewById(rootView, id);
                if (edtLongLNG != null) {
                    id = R.id.map;
                    FrameLayout map = ViewBindings.findChildViewById(rootView, id);
                    if (map != null) {
                        // The cast expects the root to be a LinearLayoutCompat; any other root
                        // type throws ClassCastException here.
                        return new FragmentCreateLocationBinding((LinearLayoutCompat) rootView, toolbar, edtLatLNG,
                                edtLongLNG, map);
                    }
                }
            }
        }
        // Reached at the first missing view, checked in the order toolbar, edtLatLNG, edtLongLNG,
        // map. For example, a layout without map reports the resource name of R.id.map.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
