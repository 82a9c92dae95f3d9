/*
 * Builds a HomeBinding from a fragment's already-inflated view by looking up each required child
 * view by id and stopping at the first one that is absent. Nested groups (the action row, the
 * batch-scan strip, the non-permission panel and the toolbar) are found first, and their children
 * are then searched inside them rather than from the root. Found views are cast to their expected
 * widget types and grouped into ObjectPairBinding, TextResultBinding, TextGroupBinding and
 * TextPairBinding holders. Those holders and the top-level views are then passed to the
 * HomeBinding constructor. Because it calls requireView, it can only run while the fragment has a
 * view.
 */
package app.home

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import bindings.ViewFinder
import com.google.android.material.navigation.NavigationView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.customview.ViewFinderView
import databinding.HomeBinding
import app.binding.ObjectPairBinding
import app.binding.TextGroupBinding
import app.binding.TextPairBinding
import app.binding.TextResultBinding
import com.elnetra.featuremain.R.id as ViewIds

class FragmentHomeBinder : Function1<Fragment, HomeBinding> {
    /**
     * Every step reuses the single id variable, so each NullPointerException message names the id
     * whose lookup just failed, resolved through the resources of the view that was searched. A
     * view of the wrong class fails instead with ClassCastException from the nullable cast. In
     * either case no partial binding is returned.
     */
    override fun invoke(fragment: Fragment): HomeBinding {
        // requireView throws IllegalStateException when the fragment has no view, for example
        // before onCreateView or after onDestroyView.
        val view = fragment.requireView()
        var id = ViewIds.cameraView
        val cameraView = ViewFinder.find(id, view) as PreviewView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.layoutAction
        // layoutAction is kept as an untyped View while it serves as a search parent; it is cast
        // to LinearLayoutCompat only further down.
        val layoutAction = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.layoutActionInstance
        // Searched inside layoutAction, not the root, and the three buttons below are then
        // searched inside this inner group.
        val layoutActionInstance = ViewFinder.find(id, layoutAction)
            ?: throw NullPointerException("Missing required view with ID: " + layoutAction.resources.getResourceName(id))
        id = ViewIds.btn_batch_scan
        val btnBatchScan = ViewFinder.find(id, layoutActionInstance) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + layoutActionInstance.resources.getResourceName(id))
        id = ViewIds.btnFlash
        val btnFlash = ViewFinder.find(id, layoutActionInstance) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + layoutActionInstance.resources.getResourceName(id))
        id = ViewIds.btnGallery
        val btnGallery = ViewFinder.find(id, layoutActionInstance) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + layoutActionInstance.resources.getResourceName(id))
        // The unchecked cast throws ClassCastException if the inner group is not a
        // LinearLayoutCompat.
        val objectPairBinding = ObjectPairBinding(layoutActionInstance as LinearLayoutCompat,
            btnBatchScan,
            btnFlash,
            btnGallery,
            1)
        id = ViewIds.layoutZoom
        // layoutZoom is only checked for presence and its result is discarded, so a missing zoom
        // row still aborts binding even though no holder receives it.
        ViewFinder.find(id, layoutAction) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + layoutAction.resources.getResourceName(id))
        // The same cast object is passed to TextResultBinding twice below, in its first and third
        // positions.
        val layoutActionRoot = layoutAction as LinearLayoutCompat
        id = ViewIds.seekbarZoom
        val seekbarZoom = ViewFinder.find(id, layoutAction) as AppCompatSeekBar?
            ?: throw NullPointerException("Missing required view with ID: " + layoutAction.resources.getResourceName(id))
        id = ViewIds.zoomIn
        val zoomIn = ViewFinder.find(id, layoutAction) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutAction.resources.getResourceName(id))
        id = ViewIds.zoomOut
        val zoomOut = ViewFinder.find(id, layoutAction) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutAction.resources.getResourceName(id))
        // Combines the action-button holder with the zoom seek bar and both zoom icons, all of
        // which were searched inside layoutAction.
        val textResultBinding = TextResultBinding(layoutActionRoot,
            objectPairBinding,
            layoutActionRoot,
            seekbarZoom,
            zoomIn,
            zoomOut)
        id = ViewIds.layout_banner_native
        val layoutBannerNative = ViewFinder.find(id, view) as BannerNativeContainerLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.layoutBatchScan
        val layoutBatchScan = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.ivNext
        // Like layoutZoom, ivNext must exist but is not stored anywhere.
        ViewFinder.find(id, layoutBatchScan) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutBatchScan.resources.getResourceName(id))
        val layoutBatchScanRoot = layoutBatchScan as RelativeLayout
        id = ViewIds.tvContent
        // This tvContent is resolved inside layoutBatchScan. The same id is looked up again later
        // inside layoutNonPermission, so the parent passed to each lookup decides which view is
        // meant.
        val tvContent = ViewFinder.find(id, layoutBatchScan) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutBatchScan.resources.getResourceName(id))
        id = ViewIds.tvTotal
        val tvTotal = ViewFinder.find(id, layoutBatchScan) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutBatchScan.resources.getResourceName(id))
        id = ViewIds.tvType
        val tvType = ViewFinder.find(id, layoutBatchScan) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutBatchScan.resources.getResourceName(id))
        val textGroupBinding = TextGroupBinding(layoutBatchScanRoot, layoutBatchScanRoot, tvContent, tvTotal, tvType, 3)
        id = ViewIds.layoutCamera
        val layoutCamera = ViewFinder.find(id, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The fragment root itself must be a DrawerLayout, otherwise this cast throws. HomeBinding
        // receives it both as its first argument and again in the seventh position.
        val drawerLayout = view as DrawerLayout
        id = ViewIds.layout_menu
        ViewFinder.find(id, view) as NavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.layoutNonPermission
        val layoutNonPermission = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.allowNonPermission
        // The permission panel is nested two levels deep: allowNonPermission is searched inside
        // layoutNonPermission, and tvAllow and tvScanImage inside allowNonPermission.
        val allowNonPermission = ViewFinder.find(id, layoutNonPermission)
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.layoutLine
        ViewFinder.find(id, allowNonPermission) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + allowNonPermission.resources.getResourceName(id))
        val allowNonPermissionRoot = allowNonPermission as LinearLayoutCompat
        id = ViewIds.tvAllow
        val tvAllow = ViewFinder.find(id, allowNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + allowNonPermission.resources.getResourceName(id))
        id = ViewIds.tvScanImage
        val tvScanImage = ViewFinder.find(id, allowNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + allowNonPermission.resources.getResourceName(id))
        val textPairBinding = TextPairBinding(allowNonPermissionRoot,
            tvAllow,
            tvScanImage,
            2)
        id = ViewIds.img_open_setting
        // The settings icon, the inner layout, openSetting, permissionAllow, tvContent and tvTitle
        // are only checked for existence. Of this panel's children, only layoutSubContent and the
        // TextPairBinding are kept.
        ViewFinder.find(id, layoutNonPermission) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.layout
        ViewFinder.find(id, layoutNonPermission) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.layoutSubContent
        val layoutSubContent = ViewFinder.find(id, layoutNonPermission) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.openSetting
        ViewFinder.find(id, layoutNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.permissionAllow
        ViewFinder.find(id, layoutNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        val layoutNonPermissionRoot = layoutNonPermission as LinearLayoutCompat
        id = ViewIds.tvContent
        ViewFinder.find(id, layoutNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        id = ViewIds.tvTitle
        ViewFinder.find(id, layoutNonPermission) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + layoutNonPermission.resources.getResourceName(id))
        // layoutNonPermissionRoot is passed as both the first and the fourth argument.
        val objectPairBinding2 = ObjectPairBinding(layoutNonPermissionRoot,
            textPairBinding,
            layoutSubContent,
            layoutNonPermissionRoot,
            2)
        id = ViewIds.layoutToolbar
        val layoutToolbar = ViewFinder.find(id, view) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.layoutViewFinder
        val layoutViewFinder = ViewFinder.find(id, view) as ViewFinderView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.parent
        val parent = ViewFinder.find(id, view) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.toolbar_home
        // toolbar_home stays an untyped View while its three text children are searched, and is
        // cast to LinearLayoutCompat only when the holder is built.
        val toolbarHome = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.tvCreate
        val tvCreate = ViewFinder.find(id, toolbarHome) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarHome.resources.getResourceName(id))
        id = ViewIds.tvHistory
        val tvHistory = ViewFinder.find(id, toolbarHome) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarHome.resources.getResourceName(id))
        id = ViewIds.tvSettings
        val tvSettings = ViewFinder.find(id, toolbarHome) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarHome.resources.getResourceName(id))
        val objectPairBinding3 = ObjectPairBinding(toolbarHome as LinearLayoutCompat,
            tvCreate,
            tvHistory,
            tvSettings,
            3)
        // Arguments are positional, and some positions take the same type (drawerLayout appears
        // twice), so a swap between such positions would still compile.
        return HomeBinding(drawerLayout,
            cameraView,
            textResultBinding,
            layoutBannerNative,
            textGroupBinding,
            layoutCamera,
            drawerLayout,
            objectPairBinding2,
            layoutToolbar,
            layoutViewFinder,
            parent,
            objectPairBinding3)
    }
}
