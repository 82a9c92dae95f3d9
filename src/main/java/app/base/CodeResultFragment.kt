package app.base

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ResultBinding
import app.binding.ResultPairBinding
import app.binding.ResultTextsBinding
import com.elnetra.featuremain.R
import com.elnetra.featuremain.customview.ContentResultLayout
import com.elnetra.featuremain.data.ItemCode

/**
 * A result screen of one code type on the ResultScanFragment shell: its content layout
 * ([contentLayout]) holds a ContentResultLayout (the type's labelled rows) and one to three action
 * texts (tvAction1..3), bound as a ResultBinding, ResultPairBinding or ResultTextsBinding. The
 * toolbar's copy and share icons use [text].
 */
abstract class CodeResultFragment(private val contentLayout: Int, private val variant: Int) : ResultScanFragment() {

    lateinit var resultView: ContentResultLayout
    lateinit var actionViews: List<AppCompatTextView>

    /** The values of rows 1..8 for [code], or null when [code] is not this screen's type. */
    abstract fun fields(code: ItemCode): List<String>?

    /** What the action texts do for [code], in their order. */
    abstract fun actions(code: ItemCode): List<() -> Unit>

    /** The text that copy and share hand on: the non-blank rows, one a line. */
    open fun text(code: ItemCode): String? = fields(code)?.filter { it.isNotBlank() }?.joinToString("\n")

    override fun contentBinding(): ViewBinding {
        val root = LayoutInflater.from(context).inflate(contentLayout, binding.lnViewAdd, false)
        val ids = listOf(R.id.resultView, R.id.tvAction1, R.id.tvAction2, R.id.tvAction3)
        val views = ids.map { ViewBindings.findChildViewById<View>(root, it) }
        val count = views.drop(1).count { it != null }
        ids.take(count + 1).forEachIndexed { i, id ->
            if (views[i] == null) {
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            }
        }
        resultView = views[0] as ContentResultLayout
        actionViews = views.drop(1).take(count).map { it as AppCompatTextView }
        val layout = root as LinearLayoutCompat
        return when (count) {
            1 -> ResultBinding(layout, resultView, actionViews[0], variant)
            2 -> ResultPairBinding(layout, resultView, actionViews[0], actionViews[1], variant)
            else -> ResultTextsBinding(layout, resultView, actionViews[0], actionViews[1], actionViews[2], variant)
        }
    }

    override fun showInfo() {
        super.showInfo()
        val code = viewModel.currentCode
        val values = fields(code) ?: return
        val rows = listOf(
            resultView.tvContent1, resultView.tvContent2, resultView.tvContent3, resultView.tvContent4,
            resultView.tvContent5, resultView.tvContent6, resultView.tvContent7, resultView.tvContent8
        )
        rows.forEachIndexed { i, row -> row.text = values.getOrNull(i).orEmpty() }
        resultView.requestLayout()
        actions(code).zip(actionViews).forEach { (action, view) -> view.setOnClickListener { action() } }
    }

    override fun provideText(callback: (String) -> Unit) {
        text(viewModel.currentCode)?.let(callback)
    }
}
