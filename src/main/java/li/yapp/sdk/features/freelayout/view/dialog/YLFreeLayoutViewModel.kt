/*
 * A ViewModel that turns free-layout JSON entries into cells and serves as the callback for every
 * cell type. YLBioEntityParser builds the cells, passing this ViewModel and the use case's search
 * history repository. Link, keyboard and history events are forwarded to the host's Callback.
 * Search redirects also save the search text and the link's url query parameter through the use
 * case, in viewModelScope.
 */
package li.yapp.sdk.features.freelayout.view.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.freelayout.data.CellAppearance
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.freelayout.domain.usecase.YLFreeLayoutUseCase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLFreeLayoutViewModel(
    private val useCase: YLFreeLayoutUseCase,
    private val callback: Callback
) : ViewModel(),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback {

    /**
     * Implemented by the host, which performs navigation and keyboard handling for the cells.
     */
    interface Callback {
        fun redirect(link: YLLink)
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
    }

    companion object

    /**
     * Returns the parsed cells, with the first cell copied and its spacer set to 0. Spacers of 10,
     * 10, 10 become 0, 10, 10. An empty entry list gives an empty result, and cell types not
     * listed below pass through unchanged.
     */
    fun makeCells(
        context: Context,
        entryList: List<YLBioJSON.Entry>
    ): List<YLBioCell> {
        return YLBioEntityParser.makeCommonList(
            context,
            entryList,
            useCase.searchBarHistoryRepository,
            this
        ).mapIndexed { i, cell ->
            // The first cell gets no top spacing
            if (i == 0) {
                return@mapIndexed when (cell) {
                    is YLBioNormalCell -> cell.copy(
                        cellAppearance = cell.cellAppearance.copy(
                            spacer = 0
                        )
                    )
                    is YLBioDividedCell -> cell.copy(
                        cellAppearance = cell.cellAppearance.copy(
                            spacer = 0
                        )
                    )
                    is YLBioSearchBarCell -> cell.copy(
                        cellAppearance = cell.cellAppearance.copy(
                            spacer = 0
                        )
                    )
                    is YLBioCarouselCell -> cell.copy(
                        cellAppearance = cell.cellAppearance.copy(
                            spacer = 0
                        )
                    )
                    else -> cell
                }
            }
            return@mapIndexed cell
        }
    }

    override fun redirect(link: YLLink) = callback.redirect(link)

    /**
     * The redirect always happens. History is saved only when searchText is not blank and
     * defaultHref has a non-blank url query parameter; for "x?url=abc" and "shoes" it saves
     * ("abc", "shoes").
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        callback.redirect(link)

        val url = Uri.parse(defaultHref).getQueryParameter("url")
        if (searchText.isNotBlank() && url.isNullOrBlank().not()) {
            viewModelScope.launch {
                // The blank check above ensures url is non-null here; the save runs in a coroutine
                // that ends with the ViewModel.
                useCase.saveHistory(url!!, searchText)
            }
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) = callback.hideSoftwareKeyboard(searchView)

    override fun historyItemClick() = callback.historyItemClick()

    /**
     * Needed because the ViewModel has no no-argument constructor; it ignores modelClass and
     * always returns a YLFreeLayoutViewModel.
     */
    class Factory(
        private val useCase: YLFreeLayoutUseCase,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YLFreeLayoutViewModel(useCase, callback) as T
        }

        companion object
    }
}
