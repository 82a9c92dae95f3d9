package app.home

import android.widget.SeekBar

/**
 * The zoom bar counts in tenths: progress 25 is 2.5x. Below 1x the camera stays at 1x.
 */
class ZoomSeekBarListener(private val fragment: BatchScanFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val manager = fragment.cameraXManager
        val ratio = maxOf(1f, progress / 10f)
        manager.zoomRatio = ratio
        manager.camera.cameraControl.setZoomRatio(ratio)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
