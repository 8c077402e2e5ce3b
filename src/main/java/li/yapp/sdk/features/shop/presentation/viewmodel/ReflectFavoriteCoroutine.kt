/*
 * Brings each cell in allCells in line with the stored favorite ids, and reports only the cells
 * whose flag actually changed through callBack.finishFavorite.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

/*
 * お気に入り状態を再反映し、変更があったセルをコールバックで通知する
 */
internal suspend fun YLShopViewModel.reflectFavorite() {
    favoriteUseCase.getFavoriteIds().getOrNull()?.get().let { favoriteIds ->
        allCells.forEach { detailData ->
            val isFavorite = favoriteIds?.contains(detailData.id) ?: false
            if (detailData.isFavorite != isFavorite) {
                detailData.isFavorite = isFavorite
                callBack?.finishFavorite(detailData.id, isFavorite)
            }
        }
    }
}
