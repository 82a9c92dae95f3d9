/*
 * Builds the create list in code: a toolbar with a back arrow over a scroll view with one text row
 * per code type id. Each row only sends an open event through the view model it shares with the
 * activity.
 */
package qrcreate

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel
import screens.ScreenType

/**
 * The list of codes the app creates: the QR contents, then the barcode formats. A row opens that
 * kind's create screen (MainEvent.OpenCodeTypeEvent with no value).
 */
class QrCreateFragment : BaseFragment<ViewBinding>(0) {
    /**
     * Shared with the activity, so the events the rows send reach the same model the activity
     * holds.
     */
    override val viewModel: MainViewModel by activityViewModels()
    override val screen = ScreenType.CREATE_CODE
    /**
     * Wraps the current root view on each read; reading it before onCreateView has returned throws
     * through requireView.
     */
    override val binding: ViewBinding get() = ViewBinding { requireView() }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = ToolbarLayout(context).apply {
            tvTitle.setText(R.string.qr_create_title)
            ivLeft.setImageResource(R.drawable.ic_back)
            ivLeft.visibility = View.VISIBLE
            // Back goes through the activity's back dispatcher, so any registered back callbacks
            // run just as they do for a system back.
            ivLeft.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // Ids 1-15 are the QR contents, 16-29 the barcode formats.
        for (id in 1L..29L) {
            list.addView(AppCompatTextView(context).apply {
                setText(CodeType.nameResId(id))
                gravity = Gravity.CENTER_VERTICAL
                // 48 dp in pixels, truncated: at density 2.75 that is 48 × 2.75 = 132 px.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setPadding(48, 0, 48, 0)
                setOnClickListener { viewModel.sendEvent(MainEvent.OpenCodeTypeEvent(id, "")) }
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(toolbar)
            // A width of -1 matches the parent; a height of 0 with weight 1 lets the scroll view
            // take all the height left under the toolbar.
            addView(ScrollView(context).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }
}
