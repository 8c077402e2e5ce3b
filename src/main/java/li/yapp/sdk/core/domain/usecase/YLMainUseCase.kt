/*
 * Reads and clears the list of permissions already shown during the intro, passing both operations
 * to the permission repository.
 */
package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager

class YLMainUseCase(
    private val permissionRepository: PermissionRepository,
) {
    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> {
        return permissionRepository.displayedAtIntroPermissions()
    }

    suspend fun deleteDisplayedPermissions() {
        permissionRepository.deleteDisplayedAtIntroPermissions()
    }

    companion object
}
