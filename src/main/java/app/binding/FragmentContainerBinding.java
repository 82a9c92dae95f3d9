/*
 * Wraps a single fragment container view, which is both the only bound view and the root that
 * getRoot returns, so the binding holds no other state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.fragmentContainer;
    }
}
