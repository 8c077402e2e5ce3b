/*
 * Records which Permissions entries were already shown during the intro, storing them through the
 * data source as their enum names. addDisplayedAtIntroPermissions writes them,
 * deleteDisplayedAtIntroPermissions clears them and displayedAtIntroPermissions maps the stored
 * names back to enum values.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.PermissionManager.Permissions

class PermissionRepository(
    private val dataSource: PermissionDataStoreDataSource,
) {
    /**
     * add displayed intro permissions
     */
    suspend fun addDisplayedAtIntroPermissions(permissions: List<Permissions>) {
        val array = permissions.map { it.name }
        dataSource.addDisplayedAtIntroPermissions(array)
    }

    /**
     * delete displayed intro permissions
     */
    suspend fun deleteDisplayedAtIntroPermissions() {
        dataSource.deleteDisplayedAtIntroPermissions()
    }

    /**
     * displayed intro permissions
     */
    suspend fun displayedAtIntroPermissions(): List<Permissions> {
        // A stored name that matches no Permissions constant is dropped rather than failing the
        // read, so the result may be shorter than what was stored.
        return dataSource.displayedAtIntroPermissions().mapNotNull {
            try {
                Permissions.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
