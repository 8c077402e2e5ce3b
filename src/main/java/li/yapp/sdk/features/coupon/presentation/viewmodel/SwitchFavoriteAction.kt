/*
 * Toggles the favorite state of the coupon in a detail cell: it reads the current state from the
 * view model, asks the favorite use case to store the opposite, then posts a save-done event on
 * success or shows an error on failure.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell

internal class SwitchFavoriteAction(
    private val viewModel : YLCouponDetailViewModel,
    private val cell : YLCouponDetailCell,
) {
    suspend operator fun invoke() {
        val couponId = cell.coupon.id
        val isCurrentlyFavorite = viewModel.isFavorite(couponId)

        viewModel.favoriteUseCase.setFavorite(couponId, !isCurrentlyFavorite).onSuccess {
            // Only a change from not favorite to favorite sends the favorite event; removing a
            // favorite skips it, but both still post the save-done event.
            if (!isCurrentlyFavorite) {
                viewModel.sendFavoriteEvent()
            }
            // notify listeners that the favorites were saved
            viewModel.viewModelScope.launch {
                EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
            }
        }.onFailure {
            viewModel.callback?.showFavoriteErrorMessage(ErrorType.fromNetWorkError(it))
        }
    }
}
