package app.editor

/** A base-module screen this app does not ship; its toolbar back goes here (DialogClickListener). */
interface EditorFragment {
    fun handleBack()
}
