package app.settings

/** A base-module screen this app does not ship; its toolbar back goes here (DialogClickListener). */
interface SettingsFragment {
    fun handleBack()
}
