package app.home

import androidx.camera.core.ImageProxy
import app.itemcode.ItemCodeTask
import scanning.BarcodeScanner

/**
 * A camera frame (HomeCallback 2) goes to the barcode scanner, whose answer goes to ItemCodeTask;
 * the frame is dropped while the screen is paused or a dialog holds the scan.
 */
fun HomeScanFragment.scanFrame(image: ImageProxy) {
    if (paused || viewModel.isProcessing) {
        image.close()
        return
    }
    isAnalyzing = true
    BarcodeScanner.process(image)
        .addOnSuccessListener { ItemCodeTask(3, this, image).invoke(it) }
        .addOnFailureListener {
            isAnalyzing = false
            image.close()
        }
}
