/*
 * Backs a welcome web page: it marks links as loaded and works out which permissions belong to a
 * given page link. updateDisplayedPermission reuses findPermissionsListFromUrl, so what it records
 * is the same filtered list.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.support.YLTangerine

internal class WelcomeWebViewModel(
    private val welcomeUseCase: WelcomeUseCase,
    private val tangerineModule: YLTangerine,
    private val application: Application
) : ViewModel() {

    fun addLoadedLink(link: String) {
        welcomeUseCase.addLoadedLink(link)
    }

    fun findPermissionsListFromUrl(
        data: WelcomeWebData,
        targetIndex: Int
    ): List<PermissionManager.Permissions> {
        // targetIndex must be a valid index into data.links. The first permissions entry whose
        // href matches that link wins, and no match gives an empty list. TANGERINE is kept only
        // while Tangerine is enabled.
        return data.permissionsList.find {
            it.href == data.links[targetIndex].href
        }?.permissionList?.filter {
            // Tangerine が有効でない場合は取得しない
            !(it == PermissionManager.Permissions.TANGERINE && !tangerineModule.isTangerineEnabled(application))
        } ?: emptyList()
    }

    /**
     * 対象のリンクに紐づく権限を表示済みとして記録する
     */
    fun updateDisplayedPermission(data: WelcomeWebData, targetIndex: Int) {
        val presentedPermissions = findPermissionsListFromUrl(data, targetIndex)
        // Nothing is launched when no permissions remain after filtering.
        if (presentedPermissions.isEmpty()) return
        viewModelScope.launch {
            welcomeUseCase.addDisplayedPermission(presentedPermissions)
        }
    }
}
