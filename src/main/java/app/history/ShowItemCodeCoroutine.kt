package app.history

import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode

import screens.ScreenType
import generator.QRCodeGenerator

/**
 * Show Item Screen
 */
internal suspend fun HistoryPresenter.showItemCode(code: ItemCode, mode: ScreenType) {
    val type = CodeType.fromValue(code.valueFormat)
    // A code counts as special if its value type is one of these four or is not supported.
    val isSpecialCode = code.valueType.value == CodeType.DATA_MATRIX().value
            || code.valueType.value == CodeType.AZTEC().value
            || code.valueType.value == CodeType.PRODUCT().value
            || code.valueType.value == CodeType.ISBN().value
            || !code.valueType.isSupported
    val viewer = QRCodeGenerator(requireContext(), mainViewModel)
    viewer.runRequest(
        code.rawValue,
        // A created code is drawn in the format it was made in (ISBN and product as QR codes).
        if (mode == ScreenType.HISTORY_CREATE) CodeType.idToString(code.valueType.id) else CodeType.formatValue(type?.value ?: code.valueType.value),
        if (mode == ScreenType.HISTORY_CREATE) isSpecialCode else type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC,
        null,
    )
}
