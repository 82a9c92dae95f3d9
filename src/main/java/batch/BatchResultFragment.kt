/*
 * Lists a snapshot of the view model's history codes and opens the result screen of whichever one
 * is tapped. setupViews copies the history once, titles the page with its count and hands the copy
 * to CodeAdapter. A tap comes back through the adapter's callback to openResult. openResult makes
 * the code current, renders its image, then asks the view model to go to the detail screen.
 */
package batch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import generator.QRCodeGenerator
import base.BaseFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.BarcodeResultState
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import screens.ScreenType

/**
 * The codes of this batch scan (MainEvent.OpenBatchResult), newest last; tapping one opens its
 * result screen.
 */
class BatchResultFragment : BaseFragment<BatchResultFragment.Binding>(R.layout.fragment_batch_result) {

    class Binding(private val root: View) : ViewBinding {
        val title: TextView = root.findViewById<TextView>(R.id.tvBatchTitle)!!
        val list: RecyclerView = root.findViewById<RecyclerView>(R.id.rvBatchCodes)!!
        override fun getRoot(): View = root
    }

    /**
     * A fresh Binding is built from requireView on every read, so it works only while the view
     * exists. setupViews reads it once into a local.
     */
    override val binding: Binding get() = Binding(requireView())
    override val viewModel: MainViewModel by activityViewModels()
    override val screen: ScreenType get() = ScreenType.DETAIL

    override fun setupViews() {
        // The copy is taken under the history's lock, so the adapter keeps a fixed list even if
        // codes are added later. For example, three codes give a title ending in " (3)".
        val codes = synchronized(viewModel.history) { viewModel.history.toList() }
        val binding = binding
        binding.title.text = getString(R.string.batch_result_title) + " (" + codes.size + ")"
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = CodeAdapter(codes) { openResult(it) }
    }

    /** The code becomes the current one, its image is rendered, then its result screen opens. */
    private fun openResult(code: ItemCode) {
        viewModel.showCode(code)
        viewLifecycleOwner.lifecycleScope.launch {
            val type = CodeType.fromValue(code.valueFormat)
            // The third argument is true when the format maps to no known CodeType, or to
            // DATA_MATRIX or AZTEC.
            QRCodeGenerator(requireContext(), viewModel).runRequest(
                code.rawValue,
                CodeType.labelFor(type?.id),
                type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC,
                null
            )
            // Runs only after runRequest returns, inside the same coroutine, so the detail screen
            // opens after the image request. Destroying the view cancels both.
            viewModel.navigate(NavigationEvent(ScreenType.DETAIL, codeType = BarcodeResultState.BarcodeResultStateBatchScan))
        }
    }

    private class CodeAdapter(
        private val codes: List<ItemCode>,
        private val onClick: (ItemCode) -> Unit
    ) : RecyclerView.Adapter<CodeAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * 16 dp in pixels, truncated: at density 2.75 that is 44.
             */
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val code = codes[position]
            holder.text.text = code.noteValue + "\n" + code.rawValue
            holder.text.setOnClickListener { onClick(code) }
        }

        override fun getItemCount(): Int = codes.size
    }
}
