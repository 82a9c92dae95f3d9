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

/**
 * What happens when the picker closes without an image: the screen stays as it is, with its
 * "open gallery" text, so the user can pick again or go back.
 */
class ReturnHomeAction : () -> Unit {
    override fun invoke() {}
}
