/*
 * Shows scanned-code history in a RecyclerView, with an empty-state layout and a scan button. Both
 * view models are built lazily through ViewModelLazy in the parent fragment's store, with separate
 * factory and extras providers. observeViewModel routes historyState and scanTypeEvent to
 * ScanHistoryHandler kinds 0 and 1. setupViews routes item click, rename, select and unselect to
 * kinds 2 to 5, and sends the scan button to ParentFragmentProvider kind 0. Handlers read
 * itemCodeAdapter and binding, and calls to the presenter go through scanParent by safe calls, so
 * they are skipped while it is null.
 */
package app.scanhistory

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import autoclear.AutoClearedValue
import base.BaseFragment
import extensions.debounceClick
import app.flow.observe
import app.history.HistoryViewModel
import app.history.HistoryPresenter
import screens.ScreenType
import app.binding.ViewBindingDelegate
import com.elnetra.featuremain.R
import app.binding.FragmentScanHistoryBinding
import com.elnetra.featuremain.ui.MainViewModel
import com.elnetra.featuremain.ui.adapter.ItemCodeAdapter

abstract class ScanHistoryFragment : BaseFragment<FragmentScanHistoryBinding>(R.layout.fragment_scan_history, 9) {

    var scanParent: HistoryPresenter? = null

    /**
     * Held by AutoClearedValue tied to this fragment. It is assigned in setupViews and must exist
     * before any handler reads it.
     */
    var itemCodeAdapter: ItemCodeAdapter by AutoClearedValue(this)

    // Both view models are scoped to the parent fragment.
    val historyViewModel: HistoryViewModel by run {
        // NONE skips locking. The parent lookup runs once, on first access, and
        // requireParentFragment throws if this fragment has no parent.
        val storeOwner = lazy(LazyThreadSafetyMode.NONE) {
            ParentFragmentProvider(this, 1).invoke() as ViewModelStoreOwner
        }
        // The model is created in, or fetched from, the parent's store on the first read of
        // historyViewModel.
        ViewModelLazy(
            HistoryViewModel::class,
            { storeOwner.value.viewModelStore },
            ViewModelFactoryProvider(this, storeOwner, 0),
            OwnerCreationExtrasProvider(storeOwner)
        )
    }

    val mainViewModel: MainViewModel by run {
        val storeOwner = lazy(LazyThreadSafetyMode.NONE) {
            // Kind 2 reaches ParentFragmentProvider's fallback, which also returns the parent
            // fragment.
            ParentFragmentProvider(this, 2).invoke() as ViewModelStoreOwner
        }
        // Same parent store as historyViewModel. Factory kind 1 and these extras yield the
        // parent's defaults, just as the other providers do.
        ViewModelLazy(
            MainViewModel::class,
            { storeOwner.value.viewModelStore },
            ViewModelFactoryProvider(this, storeOwner, 1),
            ActivityCreationExtrasProvider(storeOwner)
        )
    }

    /**
     * The rename handler passes this to ItemCodeLoadCoroutine.
     */
    val screenType: ScreenType = ScreenType.HISTORY_SCAN

    /**
     * Built from requireView, so it can be read only while the view exists. id tracks the child
     * being looked up.
     */
    override val binding: FragmentScanHistoryBinding by ViewBindingDelegate { fragment: Fragment ->
        val view = fragment.requireView()
        var id = R.id.layout_empty
        val layoutEmpty = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
        if (layoutEmpty != null) {
            id = R.id.rcvScanHistory
            val rcvScanHistory = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (rcvScanHistory != null) {
                id = R.id.tvScan
                val tvScan = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvScan != null) {
                    return@ViewBindingDelegate FragmentScanHistoryBinding(view as RelativeLayout, layoutEmpty, rcvScanHistory, tvScan)
                }
            }
        }
        // Names the first required child that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The base class works with the parent-scoped MainViewModel.
     */
    override val viewModel get() = mainViewModel

    override fun observeViewModel() {
        // Base observers are registered first, then the two history streams.
        super.observeViewModel()
        observe(historyViewModel.historyState, ScanHistoryHandler(this, 0))
        observe(historyViewModel.scanTypeEvent, ScanHistoryHandler(this, 1))
    }

    override fun setupViews() {
        // Taps run ParentFragmentProvider kind 0, which asks scanParent to open the scanner.
        binding.tvScan.debounceClick(ParentFragmentProvider(this, 0))

        itemCodeAdapter = ItemCodeAdapter(executors).apply {
            // RecyclerView forbids changing stable ids once an adapter has observers, so this is
            // set before the adapter is attached below.
            setHasStableIds(true)
            onClick = ScanHistoryHandler(this@ScanHistoryFragment, 2)
            onRename = ScanHistoryHandler(this@ScanHistoryFragment, 3)
            onItemSelected = ScanHistoryHandler(this@ScanHistoryFragment, 4)
            onItemUnselected = ScanHistoryHandler(this@ScanHistoryFragment, 5)
        }

        with(binding.rcvScanHistory) {
            setHasFixedSize(true)
            adapter = itemCodeAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, list and selection updates redraw at once.
            itemAnimator = null
        }
    }

    override fun shouldHandleInsets(): Boolean = false

    /**
     * Returning CONSUMED stops insets from reaching this view's children.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }
}
