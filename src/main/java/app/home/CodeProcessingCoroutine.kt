/*
 * Runs the view-model save and the QRCodeGenerator request for one scanned code at the same time,
 * waits for both, then calls handleScanResult on the main thread.
 */
package app.home

import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun HomeScanFragment.codeProcessing(code: ItemCode) = coroutineScope {
    val processingTask = async {
        processCodeCoroutine(code)
    }
    val databaseTask = async {
        saveItemCodeCoroutine(code)
    }
    processingTask.join()
    databaseTask.await()
    withContext(Dispatchers.Main) {
        handleScanResult()
    }
    Unit
}
