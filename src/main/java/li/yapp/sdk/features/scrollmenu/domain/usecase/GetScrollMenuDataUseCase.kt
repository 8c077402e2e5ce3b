/*
 * Fetches scroll menu data for an id by handing the call straight to the repository and returning
 * its Result of Cacheable data unchanged.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class GetScrollMenuDataUseCase constructor(
    private val scrollMenuDataRepository: ScrollMenuDataRepository
) {
    suspend operator fun invoke(id: String): Result<Cacheable<ScrollMenuData>> =
        scrollMenuDataRepository.getScrollMenuData(id)
}
