package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that puts vertical spacing above the first item and below every item,
 * and horizontal spacing on both sides of every item.
 */
class SpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Gaps between items equal verticalSpacing because only the first item also gets top spacing
     * and every item gets bottom spacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = verticalSpacing
        }

        outRect.bottom = verticalSpacing
    }
}
