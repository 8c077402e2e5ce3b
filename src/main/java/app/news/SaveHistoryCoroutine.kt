/*
 * Saves a history entry through the view model's use case, from the query, the type and the first
 * cell's image URL.
 */
package app.news

import li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell
import li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel

class SaveHistoryCoroutine(
    private val viewModel: YLDrasaTraViewModel,
    private val query: String,
    private val type: String,
    private val cells: List<YLDrasaTraCell>
) {
    suspend operator fun invoke() {
        // cells must not be empty, or cells[0] throws IndexOutOfBoundsException.
        viewModel.useCase.saveHistory(query, type, cells[0].imageUrl)
    }
}
