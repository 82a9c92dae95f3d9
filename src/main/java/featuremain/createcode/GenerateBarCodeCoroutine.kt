/*
 * Handles the outcome of a barcode creation request. An idle result does nothing. A saved result
 * stores the code as an ItemCode.BarCode, tidies the screen, bumps countCreateQR2 and opens the
 * "open_result_generate" ad, whose end CreateBarCodeFragment turns into navigation to the result
 * screen. A failed result drops the loading indicator and shows an error toast.
 */
package featuremain.createcode

import loading.hideLoading
import app.util.getCurrentTimeMillis
import extensions.showCenteredToast
import com.elnetra.featuremain.R as FR
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import navigation.ResultNavigationHost
import scan.BarCodeResult

suspend fun generateBarCodeCoroutine(
    result: BarCodeResult,
    fragment: CreateBarCodeFragment,
    barcodeValue: String
) {
    when (result) {
        is BarCodeResult.ScanEventIdle -> return
        is BarCodeResult.ScanEventSaved -> {
            // PRODUCT and ISBN get their own format values and every other type gets -1;
            // barcodeValue is passed in two argument positions.
            val valueFormat = when {
                fragment.codeTypeId == CodeType.PRODUCT().id -> 5
                fragment.codeTypeId == CodeType.ISBN().id -> 3
                else -> -1
            }
            val item = ItemCode.BarCode(
                CodeType.fromId(fragment.codeTypeId),
                barcodeValue,
                valueFormat,
                "",
                false,
                getCurrentTimeMillis(),
                false,
                barcodeValue
            )

            // Only the save runs on Dispatchers.IO; the focus, keyboard, loading and ad steps
            // resume on the caller's dispatcher after it returns.
            withContext(Dispatchers.IO) {
                fragment.createQRViewModel.saveItemCode(item)
            }

            fragment.clearAllFocus()
            fragment.getActivity()?.hideKeyboard()
            fragment.requireActivity().hideLoading()
            delay(300L)
            fragment.appPreferences.run { countCreateQR2 = countCreateQR2 + 1 }
            (fragment.adsManager as ResultNavigationHost).openResult(
                fragment.requireActivity(),
                "open_result_generate"
            )
        }
        is BarCodeResult.ScanEventFailed -> {
            fragment.requireActivity().hideLoading()
            fragment.getContext()?.showCenteredToast(FR.string.error_format_create_barcode)
        }
    }
}
