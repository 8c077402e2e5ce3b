/*
 * Keeps a string set of permissions marked as shown at intro in a preferences DataStore file named
 * "permissions". Callers add names to the set, read it once as a list, or delete it. Both writes
 * run inside DataStore edit blocks, so each read-modify-write is applied as one update.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PermissionDataStoreDataSource(
    private val context: Context
) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "permissions")

    suspend fun addDisplayedAtIntroPermissions(permissions: List<String>) {
        // New names are merged with the stored ones into a set, so duplicates drop out: adding [A,
        // B] to stored {B, C} stores B, C and A once each.
        context.dataStore.edit { preferences ->
            val mutablePermission = preferences[DISPLAYED_AT_INTRO_KEY]
            preferences[DISPLAYED_AT_INTRO_KEY] = if (mutablePermission != null) {
                mutablePermission.toMutableList().also {
                    it.addAll(permissions)
                }.toSet()
            } else {
                permissions.toSet()
            }
        }
    }

    /**
     * Reads only the first emitted snapshot. A missing key gives an empty list, and so does an
     * IOException, through catchIOException.
     */
    suspend fun displayedAtIntroPermissions(): List<String> {
        return context.dataStore.data
            .catchIOException()
            .map { preferences ->
                preferences[DISPLAYED_AT_INTRO_KEY]?.toList() ?: emptyList()
            }
            .first()
    }

    suspend fun deleteDisplayedAtIntroPermissions() {
        context.dataStore.edit { preferences ->
            preferences.remove(DISPLAYED_AT_INTRO_KEY)
        }
    }

    companion object {
        val DISPLAYED_AT_INTRO_KEY = stringSetPreferencesKey("displayed_at_intro_permissions")
    }
}
