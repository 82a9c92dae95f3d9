package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default SharedPreferences file, read as plain values.
 */
class PreferenceStore(private val preferences: SharedPreferences) {

    /** The text stored under [key], or "" when nothing is. */
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    companion object {
        /** The application context, set when the app starts. */
        lateinit var context: Context

        fun getDefault(): PreferenceStore = PreferenceStore(
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        )
    }
}
