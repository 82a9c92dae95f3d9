package generator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.elnetra.featuremain.ui.MainViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.BarCodeResult
import java.io.File
import java.io.FileOutputStream

/**
 * Renders a code image with ZXing and keeps it as the private file [FILE_NAME], which the result
 * screens show.
 */
class QRCodeGenerator(private val context: Context, private val viewModel: MainViewModel) {

    /**
     * Encodes [content] in the ZXing format named [formatName] (e.g. "QR_CODE", "EAN_13"): a square
     * image when [canReScan] is set, a wide one otherwise. The view model's scan state and then
     * [callBack] get ScanEventSaved once the file is written, or ScanEventFailed when the content
     * does not fit the format (bad digits, wrong length, unknown format name) or the file cannot
     * be written.
     */
    suspend fun runRequest(
        content: String,
        formatName: String,
        canReScan: Boolean,
        callBack: ((BarCodeResult) -> Any?)?
    ) {
        val result = withContext(Dispatchers.Default) {
            try {
                val width = if (canReScan) SQUARE_SIZE else WIDE_WIDTH
                val height = if (canReScan) SQUARE_SIZE else WIDE_HEIGHT
                // UTF-8, so that text outside Latin-1 reads back as written.
                val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
                val matrix = MultiFormatWriter().encode(content, BarcodeFormat.valueOf(formatName), width, height, hints)
                val pixels = IntArray(matrix.width * matrix.height) { i ->
                    if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
                }
                val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
                withContext(Dispatchers.IO) {
                    FileOutputStream(File(context.filesDir, FILE_NAME)).use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                BarCodeResult.ScanEventSaved
            } catch (e: WriterException) {
                BarCodeResult.ScanEventFailed
            } catch (e: IllegalArgumentException) {
                BarCodeResult.ScanEventFailed
            } catch (e: java.io.IOException) {
                BarCodeResult.ScanEventFailed
            }
        }
        // The result screens show the image file only after a draw that saved it.
        viewModel.setScanState(result)
        callBack?.invoke(result)
    }

    /** The QR create screens' name for [runRequest]: a square image of [content]. */
    suspend fun createQRCodeToBitmap(
        content: String,
        barCodeFormat: String,
        saveFile: Boolean,
        callback: (BarCodeResult) -> Unit
    ) = runRequest(content, barCodeFormat, true, callback)

    companion object {
        const val FILE_NAME = "qr_scan_create_code.png"
        private const val SQUARE_SIZE = 512
        private const val WIDE_WIDTH = 600
        private const val WIDE_HEIGHT = 300
    }
}
