package result.barcode

/** The product / book screen's click actions, by kind (see BookResultAction). */
class ResultBarcodeClickListener(private val fragment: ResultBarcodeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = BookResultAction(kind, fragment).invoke()
}
