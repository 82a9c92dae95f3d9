package result.barcode

import app.barcode.IntentLauncher
import kotlin.jvm.functions.Function0

/**
 * kind selects the action: 0 back, 1 favorite, 2 share, 3 copy, 4 web search, 5 eBay search. Any
 * other value opens the Amazon search.
 */
class BookResultAction(private val kind: Int, private val owner: ResultBarcodeFragment) : Function0<Unit> {
  override fun invoke(): Unit {
    when(kind) {
      0 -> {
        owner.handleBack()
      }
      1 -> {
        // The favorite callback is created with kind 3.
        owner.viewModel.processItemCode(owner.viewModel.currentCode,
 					ResultBarcodeCallback(owner, 3))
      }
      2 -> {
        IntentLauncher.shareCode(owner.requireContext(), owner.getCodeValue(false))
      }
      3 -> {
        val code = owner.getCodeValue(false)
        IntentLauncher.copyCode(owner.requireContext(), code)
      }
      4 -> {
        IntentLauncher.openWebSearch(owner.requireContext(), owner.getCodeValue(false))
      }
      5 -> {
        IntentLauncher.openEbaySearch(owner.requireContext(), owner.getCodeValue(false))
      }
      else -> {
        IntentLauncher.openAmazonSearch(owner.requireContext(), owner.getCodeValue(false))
      }
    }
  }
}
