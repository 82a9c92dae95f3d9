package app.album

/** A base-module screen this app does not ship; its toolbar back goes here (DialogClickListener). */
interface AlbumFragment {
    fun handleBack()
}
