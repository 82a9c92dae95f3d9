package featuremain.createcode

import kotlinx.coroutines.CoroutineScope
import scan.BarCodeResult

/**
 * generateBarCodeCoroutine as a launch block: ItemCodeTask kind 1 launches it with the image
 * result for the value the screen asked to render.
 */
class GenerateBarCodeCoroutine(
    private val result: BarCodeResult,
    private val fragment: CreateBarCodeFragment,
    private val barcodeValue: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        generateBarCodeCoroutine(result, fragment, barcodeValue.orEmpty())
    }
}
