/*
 * Fetches an Atom page for a layout URL by delegating straight to AtomPageRepository.
 */
package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.Page

/**
 * Atomのページを取得する。url はページのレイアウトの URL (タブやリンクの href)。
 */
internal class FetchPageUseCase(private val repository: AtomPageRepository) {
    /**
     * Passes the repository's Result through unchanged, adding no handling of its own.
     */
    suspend operator fun invoke(url: String): Result<Cacheable<Page>> = repository.fetch(url)
}
