package app.history

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdEvent
import app.ads.BackUiResource
import app.binding.ViewBindingDelegate
import app.flow.observe
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.databinding.FragmentHistoryBinding
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.feature.createlocation.CallbackAdapter
import dagger.hilt.android.AndroidEntryPoint
import extensions.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost
import screens.ScreenType
import types.ScanType

/**
 * The history screen (MainEvent.ResultList): Scanned and Created tabs over the stored codes, a time
 * filter, selection and delete, and back home through the ads manager. Its helpers (app/history)
 * call it HistoryPresenter; the activity opens it as history.HistoryFragment.
 */
@AndroidEntryPoint
open class HistoryPresenter : HiltBaseFragment(R.layout.fragment_history) {

    override val binding: FragmentHistoryBinding by ViewBindingDelegate { fragment: Fragment ->
        FragmentHistoryBinding.bind(fragment.requireView())
    }

    /** The screen's codes, shared with its two pages (they ask their parent for it). */
    val historyViewModel: HistoryViewModel by viewModels()

    /** The activity's view model (ActivityViewModelLookup kinds 0 to 2). */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { ActivityViewModelLookup(0, this).invoke() as ViewModelStore },
        { ActivityViewModelLookup(2, this).invoke() as ViewModelProvider.Factory },
        { ActivityViewModelLookup(1, this).invoke() as CreationExtras }
    )

    override val viewModel: ViewModel get() = mainViewModel

    override val screen: ScreenType = ScreenType.DETAIL

    lateinit var tabAdapter: HistoryTabAdapter

    /** The tab state lives in the history view model. */
    val tabsViewModel: HistoryViewModel get() = historyViewModel

    /** The tabs as pages (HistoryTabAdapter). */
    val tabState: HistoryTabAdapter get() = tabAdapter

    var mDialog: DialogFragment? = null

    /** The codes selected on the current page. */
    var selectedItems: List<ItemCode> = emptyList()

    private val host: ResultNavigationHost get() = adsManager as ResultNavigationHost

    override fun setupViews() {
        tabAdapter = HistoryTabAdapter(this)
        binding.viewPager.adapter = tabAdapter
        // Tab titles (all_scanned, all_created) come from CallbackAdapter kind 0.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackAdapter(this, 0)).attach()
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        binding.ivBack.setOnClickListener { showBottomSheet() }
        binding.ivFilter.setOnClickListener { HistoryActionRunner(3, this).invoke() }
        binding.ivDelete.setOnClickListener { HistoryActionRunner(4, this).invoke() }
    }

    override fun observeViewModel() {
        observe(historyViewModel.uiTimestamp.filterNotNull(), HistoryUiResultHandler(0, this))
        observe(historyViewModel.createTimestamp.filterNotNull(), HistoryUiResultHandler(2, this))
        observe(historyViewModel.deleteState, HistoryUiResultHandler(3, this))
        observe(host.adEvents, HistoryUiResultHandler(4, this))
        observe(host.getBackResults(), HistoryUiResultHandler(5, this))
    }

    /** Back: the ads manager's back ad for "back_history_to_home", then home (HistoryUiResultHandler). */
    override fun showBottomSheet() {
        host.navigateHome(requireActivity(), "back_history_to_home")
    }

    suspend fun deleteSelectedItems() {
        val codes = selectedItems
        selectedItems = emptyList()
        historyViewModel.delete(codes)
    }

    /** Both pages leave selection mode and list again. */
    fun refreshHistory() {
        for (position in 0 until tabAdapter.itemCount) tabAdapter.getPage(position)?.selectionMode = false
        selectedItems = emptyList()
        historyViewModel.selectionMode = false
        reloadTabs()
    }

    /** The selected page shows its empty state. */
    fun showEmptyState() {
        tabAdapter.getPage(binding.tabLayout.selectedTabPosition)?.fragment?.view
            ?.findViewById<View>(R.id.layout_empty)?.setVisible(true)
    }

    /** Both pages list again, each with its time filter. */
    fun reloadTabs() {
        viewLifecycleOwner.lifecycleScope.launch {
            historyViewModel.getHistoryPage(ScanType.SCAN)
            historyViewModel.getHistoryPage(ScanType.CREATE)
        }
    }

    /** The selected tab's codes are written back (TabReloadContinuation). */
    @Suppress("UNCHECKED_CAST")
    fun refreshTab() {
        viewLifecycleOwner.lifecycleScope.launch(
            block = TabReloadContinuation(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun renderAd(container: BannerNativeContainerLayout, event: AdEvent, placement: String) =
        showBanner(container, event, placement)

    fun handleUiResult(resource: BackUiResource, placement: String, callback: (Any?) -> Unit) =
        handleUiResource(resource, placement, callback)

    /** The created page's scan link. */
    fun refresh() = HistoryActionRunner(1, this).invoke()

    /** The created page's header codes: the codes it lists. */
    fun getHeaders(): List<ItemCode> = historyViewModel.items

    fun clearSelection() {
        if (!historyViewModel.selectionMode) selectedItems = emptyList()
    }

    fun selectFiles(files: List<ItemCode>) {
        selectedItems = files
    }

    /** The scanned page's scan link: back to the home scanner. */
    fun openScanner() = mainViewModel.sendEvent(MainEvent.BatchScan)

    fun currentItems(): List<ItemCode> = historyViewModel.listAll

    fun onHide() = clearSelection()

    fun onSelectionChanged(files: List<ItemCode>) = selectFiles(files)
}
