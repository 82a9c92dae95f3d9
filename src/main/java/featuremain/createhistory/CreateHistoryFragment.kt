/*
 * Shows the non-scan item codes from a history view model and passes list actions on to an
 * optional presenter or to the item view model. observeViewModel collects the UI state: a success
 * result is filtered, stored back on the history view model with its distinct value-type ids, and
 * then handed to the adapter. An ADVANCED scan-type event replaces the list with the presenter's
 * headers. setupViews creates the adapter that the collectors and click callbacks read, so it must
 * run before any of them fire.
 */
package featuremain.createhistory

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autoclear.AutoClearedValue
import base.BaseFragment
import app.binding.ViewBindingDelegate as FragmentViewBindingDelegate
import com.elnetra.featuremain.R
import app.binding.FragmentCreateHistoryBinding
import com.elnetra.featuremain.ui.MainViewModel
import com.elnetra.featuremain.ui.adapter.ItemCodeAdapter
import app.viewmodel.ResultConstants as BaseViewModel
import viewmodel.UiResource.SuccessState
import app.flow.observe as collectEvent
import app.flow.observe as collectState
import app.history.HistoryPresenter
import app.history.HistoryViewModel
import scan.ScanType
import screens.ScreenType
import extensions.debounceClick as setOnSingleClickListener
import extensions.setVisible as setVisibility
import androidx.lifecycle.lifecycleScope
import app.history.loadItemCode
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.launch

abstract class CreateHistoryFragment :
    BaseFragment<FragmentCreateHistoryBinding>(R.layout.fragment_create_history, 8) {

    // Both view models are scoped to the parent fragment.
    override val viewModel: HistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Also exposed as baseViewModel, and used for item actions from the list.
     */
    private val itemViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val screenType: ScreenType = ScreenType.HISTORY_CREATE

    override val binding: FragmentCreateHistoryBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentCreateHistoryBinding.bind(fragment.requireView())
    }

    /**
     * Held through AutoClearedValue tied to this fragment; it is first assigned in setupViews.
     */
    private var itemCodeAdapter: ItemCodeAdapter by AutoClearedValue(this)

    /**
     * Stays null until something outside assigns it; every call uses ?. so clicks, refreshes and
     * header requests do nothing while it is null.
     */
    var presenter: HistoryPresenter? = null

    val baseViewModel: BaseViewModel
        get() = itemViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        collectState(viewModel.uiState) { uiResource ->
            if (uiResource is SuccessState<*>) {
                // The success data is cast to List<ItemCode> before filtering; for example, 3
                // items with one scan code leave 2.
                val items = (uiResource.data as List<ItemCode>).filter { !it.isScanCode }
                viewModel.items = items
                // toSet keeps first-seen order, so ids [4, 4, 7] become [4, 7].
                viewModel.selectedIds = items.map { it.valueType.id }.toSet().toList()
                // The empty layout is visible only when nothing is left after filtering.
                binding.layoutEmpty.setVisibility(items.isEmpty())
                // toList gives the adapter a separate list from the one stored on the view model.
                itemCodeAdapter.submitList(items.toList())
            }
        }
        collectEvent(viewModel.scanType) { type ->
            when (type) {
                // QUICK leaves the current list as it is.
                ScanType.QUICK -> {}
                ScanType.ADVANCED -> {
                    itemCodeAdapter.submitList(presenter?.getHeaders())
                }
            }
        }
    }

    override fun setupViews() {
        binding.tvScan.setOnSingleClickListener {
            presenter?.refresh()
        }
        itemCodeAdapter = ItemCodeAdapter(executors).apply {
            setHasStableIds(true)
            onSelectionCleared = { _ ->
                if (!itemCodeAdapter.selectionMode) {
                    presenter?.clearSelection()
                }
            }
            onItemClick = { itemCode ->
                presenter?.run { lifecycleScope.launch { loadItemCode(itemCode, screenType) } }
            }
            onFilesSelected = { selectedFiles ->
                presenter?.selectFiles(selectedFiles)
            }
            onItemAction = { itemCode ->
                itemViewModel.processItemCode(itemCode) {}
            }
        }
        binding.rcvCreateHistory.apply {
            setHasFixedSize(true)
            adapter = itemCodeAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // A null animator turns off item animations when new lists are submitted.
            itemAnimator = null
        }
    }

    val isFitsSystemWindowsEnabled: Boolean
        get() = false

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
