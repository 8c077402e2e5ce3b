/*
 * Builds display cells for a search screen from two sources: live search results and stored search
 * history, each fetched by a separate repository. Both paths attach the same caller-supplied
 * callback to each cell. Both also give each cell a design config built from theme colors that are
 * read once when the object is constructed. History entries keep their links as JSON text, which
 * saveHistory writes and reloadHistory parses back.
 */
package li.yapp.sdk.features.news.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLColorUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository
import li.yapp.sdk.features.news.data.YLDrasaTraRepository
import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell
import li.yapp.sdk.model.gson.YLLink

class YLDrasaTraUseCase(application: BaseApplication,
                        private val repository: YLDrasaTraRepository,
                        private val historyRepository: YLDrasaTraHistoryRepository) {

    /**
     * Theme colors are resolved once here, so every cell from either reload method shares the same
     * values.
     */
    private val cellBackgroundColor = application.getColor("tableviewcell-background-color")
    private val cellBorderColor = application.getColor("tableviewcell-border-color")
    private val cellTextColor = application.getColor("tableviewcell-text-color")
    /**
     * The faded text color is the regular cell text color with its alpha changed by 0.2f.
     */
    private val cellTranslucentTextColor = YLColorUtil.changeAlpha(
        application.getColor("tableviewcell-text-color"), 0.2f
    )

    /**
     * A failed repository Result passes through map unchanged; on success each feed entry becomes
     * a SEARCH_RESULT cell, with a null title shown as an empty string.
     */
    suspend fun reloadData(query: String, callback: YLDrasaTraCell.Callback): Result<List<YLDrasaTraCell>> {
        return repository.reloadData(query).map { json ->
            json.feed.entry.map {
                YLDrasaTraCell(
                    YLDrasaTraCell.CellType.SEARCH_RESULT,
                    it.contentImageUrl,
                    it.title ?: "",
                    it.urlYLLink,
                    YLDrasaTraCell.DesignConfig(
                        0.2f,
                        cellBackgroundColor,
                        cellTextColor,
                        cellTranslucentTextColor,
                        cellBorderColor
                    )
                ).also { cell: YLDrasaTraCell ->
                    cell.callback = callback
                }
            }
        }
    }

    /**
     * Each stored history row becomes a HISTORY cell; its link text is parsed with Gson into a
     * YLLink, and a null link stays null.
     */
    suspend fun reloadHistory(query: String, callback: YLDrasaTraCell.Callback): Result<List<YLDrasaTraCell>> {
        return historyRepository.find(query).map { histories ->
            histories.map { history: NewsSearchHistory ->
                 return@map YLDrasaTraCell(
                     YLDrasaTraCell.CellType.HISTORY,
                     history.imageUrl,
                     history.title,
                     history.link?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) },
                     YLDrasaTraCell.DesignConfig(
                         0.2f,
                         cellBackgroundColor,
                         cellTextColor,
                         cellTranslucentTextColor,
                         cellBorderColor
                     )
                 ).also { cell: YLDrasaTraCell ->
                     cell.callback = callback
                 }
            }
        }
    }

    suspend fun deleteHistory(keyword: String, contentId: String): Result<Unit> = historyRepository.delete(keyword, contentId)

    /**
     * The link is stored as Gson JSON, and a null link is saved as an empty string.
     */
    suspend fun saveHistory(keyword: String, contentId: String, imageFileUrl: String, link: YLLink? = null) {
        historyRepository.save(keyword, contentId, imageFileUrl, link?.let { YLGsonUtil.gson().toJson(link) } ?: "")
    }

    companion object
}
