/*
 * Hands the scanned code to the view model's saveItemCode.
 */
package app.home

import com.elnetra.featuremain.data.ItemCode

internal suspend fun HomeScanFragment.processCodeCoroutine(code: ItemCode) {
    viewModel.saveItemCode(code)
}
