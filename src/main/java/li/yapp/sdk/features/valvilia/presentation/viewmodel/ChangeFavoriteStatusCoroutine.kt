/*
 * Flips the detail view model's favorite flag through the use case: the new value is stored on
 * success, otherwise the old one is restored and an error snackbar is shown.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.util.Log
import li.yapp.sdk.core.presentation.view.model.ErrorType

internal suspend fun YLValviLiaDetailViewModel.changeFavoriteStatus() {
    // Returns early while the favorite state is still unknown.
    val currentFavorite = isFavorite.value ?: return
    val isStateFavorite = currentFavorite.not()

    favoriteUseCase.setFavorite(accountId, isStateFavorite).fold(
            onSuccess = { isFavorite.value = isStateFavorite },
            onFailure = { throwable ->
                Log.e(TAG, throwable.message ?: "")

                isFavorite.value = isStateFavorite.not()

                callback.showFavoriteErrorSnackbar(ErrorType.fromNetWorkError(throwable))
            }
    )
}
