/*
 * Loads a book series layout for a data id and turns the repository's feed JSON into
 * YLBookSeriesData. The outer map runs only on success and the inner one on the Cacheable payload,
 * so failures pass through untouched.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData

class YLBookUseCase(private val repository: YLBookRepository) {

    suspend fun fetchBookSeries(dataId: String): Result<Cacheable<YLBookSeriesData>> {
        return repository.fetchBookLayout(dataId).map {
            it.map { json ->
                YLBookSeriesData(cells = json.feed.entry.map { entry ->
                    YLBookSeriesCell(
                        title = entry.title,
                        imageUrl = entry.contentImageUrl,
                        link = entry.urlYLLink
                    )
                }, title = json.feed.title, feedId = json.feed.id)
            }
        }
    }

    companion object
}
