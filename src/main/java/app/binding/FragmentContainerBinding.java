package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import q1.a_2;

/**
 * Wraps a layout whose only view is a FragmentContainerView, which b() also returns.
 */
public final class FragmentContainerBinding implements a_2 {

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View b() {
        return this.fragmentContainer;
    }
}
