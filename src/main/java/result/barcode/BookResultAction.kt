/*
 * Runs one click action of a ResultBarcodeFragment, chosen by the kind fixed at construction. The
 * code, context and view model are read from owner only when invoke runs.
 */
package result.barcode

import app.barcode.IntentLauncher

/**
 * kind selects the action: 0 back, 1 favorite, 2 share, 3 copy, 4 web search, 5 Amazon search. Any
 * other value opens the eBay search.
 */
class BookResultAction(private val kind: Int, private val owner: ResultBarcodeFragment) : Function0<Unit> {
  override fun invoke(): Unit {
    when(kind) {
      0 -> {
        owner.handleBack()
      }
      1 -> {
        // Passes a ResultBarcodeCallback built with 3 and owner to processItemCode for the current
        // code.
        owner.viewModel.processItemCode(owner.viewModel.currentCode,
 					ResultBarcodeCallback(3, owner))
      }
      2 -> {
        // orEmpty turns a null result from bindItemCode(false) into "" before it reaches
        // IntentLauncher.
        IntentLauncher.shareCode(owner.requireContext(), owner.bindItemCode(false).orEmpty())
      }
      3 -> {
        val code = owner.bindItemCode(false).orEmpty()
        IntentLauncher.copyCode(owner.requireContext(), code)
      }
      4 -> {
        IntentLauncher.openWebSearch(owner.requireContext(), owner.bindItemCode(false).orEmpty())
      }
      5 -> {
        IntentLauncher.openAmazonSearch(owner.requireContext(), owner.bindItemCode(false).orEmpty())
      }
      else -> {
        IntentLauncher.openEbaySearch(owner.requireContext(), owner.bindItemCode(false).orEmpty())
      }
    }
  }
}
