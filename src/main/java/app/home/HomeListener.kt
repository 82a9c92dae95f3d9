package app.home

/**
 * 1: the image picker was closed without a pick; 2: the exit dialog closed, so analysis resumes.
 */
class HomeListener(private val fragment: HomeScanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // Nothing was picked: the home screen stays as it is.
            }

            else -> fragment.viewModel.isProcessing = false
        }
    }
}
