package app.config

/**
 * Keys of values kept in the default preference store.
 */
enum class PreferenceKey(val key: String) {
    SavedList("saved_list")
}
