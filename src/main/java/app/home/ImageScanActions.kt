package app.home

/**
 * Click actions of the image-scan screen: kind 0 opens the image picker (tvOpenGallery), kind 1
 * leaves the screen through the interstitial (toolbar back).
 */
fun imageScanAction(fragment: ImageScanFragment, kind: Int): () -> Unit = {
    when (kind) {
        0 -> fragment.imagePicker.launch()
        else -> fragment.returnHome()
    }
}

/** The picker closed without an image: the screen returns home, as its toolbar back does. */
class ReturnHomeAction(private val fragment: ImageScanFragment) : () -> Unit {
    override fun invoke() = fragment.returnHome()
}
