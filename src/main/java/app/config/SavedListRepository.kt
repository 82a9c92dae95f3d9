/*
 * Reads a list of strings stored as JSON under one preference key and decodes it with Moshi,
 * falling back to an empty list whenever nothing usable is stored.
 */
package app.config

import app.storage.PreferenceStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class SavedListRepository @Inject constructor(
    val moshi: Moshi
) {

    /**
     * Resolved on first access, so the default store is not touched until loadList first runs.
     */
    val prefs: PreferenceStore by lazy {
        PreferenceStore.getDefault()
    }

    fun loadList(): List<String> {
        val store = prefs
        return try {
            val jsonString = store.getString(PreferenceKey.SavedList.key)
            if (jsonString.isNotBlank()) {
                // Built at runtime because List<String> loses its element type through erasure,
                // and Moshi needs the full parameterized type to pick an adapter.
                val type = Types.newParameterizedType(List::class.java, String::class.java)
                val adapter = moshi.adapter<List<String>>(type)
                adapter.fromJson(jsonString) ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // Malformed or mistyped JSON lands here, so callers only ever see an empty list, never
            // a decode failure.
            emptyList()
        }
    }
}
