/*
 * Requests a code for the entered value from QRCodeGenerator, naming the format from the
 * fragment's codeTypeId, allowing a re-scan only for Data Matrix, Aztec, product and ISBN types,
 * and handing results to an ItemCodeTask bound to the fragment.
 */
package featuremain.createcode

import generator.QRCodeGenerator
import app.itemcode.ItemCodeTask
import com.elnetra.featuremain.data.CodeType

suspend fun codeTypeDialogCoroutine(
    fragment: CreateBarCodeFragment,
    barcodeValue: String
) {
    val isSpecialType = fragment.codeTypeId == CodeType.DATA_MATRIX().id ||
            fragment.codeTypeId == CodeType.AZTEC().id ||
            fragment.codeTypeId == CodeType.PRODUCT().id ||
            fragment.codeTypeId == CodeType.ISBN().id

    val codeGenerator = QRCodeGenerator(fragment.requireContext(), fragment.activityViewModel)

    codeGenerator.runRequest(
        content = barcodeValue,
        formatName = CodeType.idToString(fragment.codeTypeId),
        canReScan = isSpecialType,
        callBack = ItemCodeTask(1, fragment, barcodeValue)
    )
}
