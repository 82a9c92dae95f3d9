package app.home

import android.view.View
import app.binding.TextResultBinding

/**
 * The zoom icons: 0 zooms out, 1 zooms in, one step (1x) of the zoom bar at a time.
 */
class ToggleClickListener(
    private val binding: TextResultBinding,
    private val fragment: BatchScanFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val seekBar = binding.seekBar
        // setProgress keeps the value within 0..max and tells the zoom listener.
        seekBar.progress = if (kind == 0) seekBar.progress - 10 else seekBar.progress + 10
    }
}
