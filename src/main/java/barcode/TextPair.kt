package barcode

import com.elnetra.featuremain.ui.MainViewModel

/**
 * A picked contact: [firstText] the number, [secondText] the name.
 */
data class TextPair(val firstText: String, val secondText: String) {
    val first: String get() = firstText
    val second: String get() = secondText

    /** Hands the pair to the create form that is open. */
    suspend fun processTextPair(viewModel: MainViewModel) {
        viewModel.textPairs.emit(this)
    }
}
