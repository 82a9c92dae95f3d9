package app.preview

/** A base-module screen this app does not ship; its toolbar back goes here (DialogClickListener). */
interface PreviewFragment {
    fun handleBack()
}
