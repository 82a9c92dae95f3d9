package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/**
 * Finds the codes in a picked or shared image with ZXing: every code it can read, in the order
 * ZXing reports them; none when the image cannot be opened or holds no readable code.
 */
object ImageCodeReader {

    fun read(context: Context, uri: Uri): List<Result> {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return emptyList()
        return read(bitmap)
    }

    fun read(bitmap: Bitmap): List<Result> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        return try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(image, hints).toList()
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
