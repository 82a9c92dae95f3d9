/*
 * Long-click listener that claims every long click as handled.
 */
package app.history;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the event, so no click or context menu follows.
        return true;
    }
}
