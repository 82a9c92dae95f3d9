/*
 * Holds the views of the home screen layout: a drawer root, the camera preview and view finder,
 * the toolbar, a banner slot and four nested bindings. The constructor only stores each reference.
 * getRoot returns the drawer root, and the five extra getters give other names to fields that are
 * already public here.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ObjectPairBinding;
import app.binding.TextGroupBinding;
import app.binding.TextResultBinding;

import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.customview.ViewFinderView;

/**
 * Binding of layout fragment_home (built by app.home.FragmentHomeBinder).
 */
public final class HomeBinding implements ViewBinding {

    /**
     * The view getRoot returns; it is private, unlike the rest, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final PreviewView cameraView;

    @NonNull
    public final TextResultBinding layoutAction;

    @NonNull
    public final BannerNativeContainerLayout layoutBannerNative;

    @NonNull
    public final TextGroupBinding layoutBatchScan;

    @NonNull
    public final ConstraintLayout layoutCamera;

    /**
     * Same type as rootView but a separate field; the constructor stores both as given.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * This field and toolbarHome share the ObjectPairBinding type, so only the constructor's
     * argument order decides which is which.
     */
    @NonNull
    public final ObjectPairBinding layoutNonPermission;

    @NonNull
    public final LinearLayoutCompat layoutToolbar;

    @NonNull
    public final ViewFinderView layoutViewFinder;

    @NonNull
    public final CoordinatorLayout parent;

    @NonNull
    public final ObjectPairBinding toolbarHome;

    /**
     * Stores each argument as given, with no check.
     */
    public HomeBinding(@NonNull DrawerLayout rootView, @NonNull PreviewView cameraView,
        @NonNull TextResultBinding layoutAction, @NonNull BannerNativeContainerLayout layoutBannerNative,
        @NonNull TextGroupBinding layoutBatchScan, @NonNull ConstraintLayout layoutCamera,
        @NonNull DrawerLayout drawerLayout, @NonNull ObjectPairBinding layoutNonPermission,
        @NonNull LinearLayoutCompat layoutToolbar, @NonNull ViewFinderView layoutViewFinder,
        @NonNull CoordinatorLayout parent, @NonNull ObjectPairBinding toolbarHome) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.layoutAction = layoutAction;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutBatchScan = layoutBatchScan;
        this.layoutCamera = layoutCamera;
        this.drawerLayout = drawerLayout;
        this.layoutNonPermission = layoutNonPermission;
        this.layoutToolbar = layoutToolbar;
        this.layoutViewFinder = layoutViewFinder;
        this.parent = parent;
        this.toolbarHome = toolbarHome;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    // The names the batch-scan screen reads for the same parts.
    @NonNull
    public LinearLayoutCompat getToolbar() {
        // The same object as layoutToolbar, so either name sees the same view.
        return layoutToolbar;
    }

    @NonNull
    public ObjectPairBinding getToggleBinding() {
        // The toggle part is layoutNonPermission, not toolbarHome, though both have this type.
        return layoutNonPermission;
    }

    @NonNull
    public TextResultBinding getSettingsBinding() {
        return layoutAction;
    }

    @NonNull
    public TextGroupBinding getFooterBinding() {
        return layoutBatchScan;
    }

    @NonNull
    public ObjectPairBinding getLinksBinding() {
        // Links come from toolbarHome, the other ObjectPairBinding field.
        return toolbarHome;
    }
}
