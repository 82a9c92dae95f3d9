// Stand-in for ML Kit's barcode scanner client (BarcodeScanning.getClient().process(image)): its
// on-device model is native code that can't run here, so codes are found with ZXing in the
// luminance of a camera frame or of a picked image. Like ML Kit it answers with a Task of every
// code found (none: an empty list); its listeners run on the main thread.
package scanning

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

object BarcodeScanner {

    /** A camera frame: its first plane is the luminance. */
    fun process(image: ImageProxy): Task<List<ScanResult>> {
        val plane = image.planes[0]
        val buffer = plane.buffer.duplicate()
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        val source = PlanarYUVLuminanceSource(
            data, plane.rowStride, image.height, 0, 0, image.width, image.height, false
        )
        return Tasks.forResult(decode(source))
    }

    fun process(bitmap: Bitmap): Task<List<ScanResult>> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return Tasks.forResult(decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
    }

    private fun decode(source: LuminanceSource): List<ScanResult> {
        val image = BinaryBitmap(HybridBinarizer(source))
        // Like ML Kit, a Codabar value keeps its start and stop characters.
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.RETURN_CODABAR_START_END to true)
        return try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(image, hints).map { ScanResult(it) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
