package app.home

import app.callbacks.DataHolder
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode

internal suspend fun HomeScanFragment.saveItemCodeCoroutine(code: ItemCode) {
    val type = CodeType.fromValue(code.getValueFormat())
    val value = code.getRawValue()
    val name = CodeType.labelFor(type?.id)
    // A null type, a Data Matrix code or an Aztec code is passed to the request as special.
    val isSpecial =
        type == null || type is CodeType.DATA_MATRIX || type is CodeType.AZTEC
    DataHolder(
        requireContext(),
        getViewModel()
    ).runRequest(value, name, isSpecial, null)
}
