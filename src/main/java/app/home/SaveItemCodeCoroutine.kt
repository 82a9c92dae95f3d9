/*
 * Maps the code's format to a CodeType and a label, then sends the raw value to QRCodeGenerator.
 * The request is flagged special when the type is unknown, Data Matrix or Aztec.
 */
package app.home

import generator.QRCodeGenerator
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode

internal suspend fun HomeScanFragment.saveItemCodeCoroutine(code: ItemCode) {
    val type = CodeType.fromValue(code.valueFormat)
    val value = code.rawValue
    val name = CodeType.labelFor(type?.id)
    val isSpecial =
        type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC
    QRCodeGenerator(
        requireContext(),
        viewModel
    ).runRequest(value, name, isSpecial, null)
}
