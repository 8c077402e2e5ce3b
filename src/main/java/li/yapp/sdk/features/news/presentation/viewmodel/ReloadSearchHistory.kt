/*
 * Loads the search history for the query through the view model's use case and pushes it into the
 * view model. On success, each cell gets the view model as its callback, the list is written to
 * cells and action becomes Done. On failure, only action changes, to Failed.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import android.util.Log

/**
 * 検索履歴のリロード処理クラス
 */
internal class ReloadSearchHistory(
    private val viewModel: YLDrasaTraViewModel,
    private val query: String
) {

    /**
     * 検索履歴の再読み込みViewModelに反映する
     */
    suspend fun reload() {
        val result = viewModel.useCase.reloadHistory(query, viewModel)
        result.onSuccess { list ->
            Log.d(YLDrasaTraViewModel.TAG, "reloadHistory -> $list")
            // Callbacks are attached before the list is assigned to cells, so the cells reach
            // observers already wired to the view model.
            list.forEach { cell ->
                cell.callback = viewModel
            }
            viewModel.cells.value = list
            viewModel.action.value = YLDrasaTraViewModel.Action.Done
        }
        result.exceptionOrNull()?.let {
            Log.w(YLDrasaTraViewModel.TAG, "reloadHistory -> ${it.message}")
            viewModel.action.value = YLDrasaTraViewModel.Action.Failed
        }
    }
}
