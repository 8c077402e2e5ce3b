/*
 * Toggles an item's favorite state inside a channel producer. It sends true after adding, false
 * after removing, or a failure for any thrown exception; a failure also shows a toast and is
 * recorded with NewRelic.
 */
package li.yapp.sdk.config

import android.content.Context
import android.widget.Toast
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import li.yapp.sdk.R
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

internal suspend fun ProducerScope<Result<Boolean>>.toggleFavorite(point: ApplicationEntryPoint, itemId: String, context: Context) {
    try {
        val favoriteRepository = point.favoriteRepository()
        // Each getOrThrow turns a failed repository result into an exception, so every failure
        // ends in the catch branch.
        val favoriteIds = favoriteRepository.getFavoriteIds().getOrThrow().get()
        if (favoriteIds.contains(itemId)) {
            // 既にお気に入り済みの場合はお気に入りを削除
            favoriteRepository.deleteFavorite(itemId).getOrThrow()
            send(Result.success(false))
        } else {
            // お気に入りに追加
            favoriteRepository.addFavorite(itemId).getOrThrow()
            send(Result.success(true))
        }
        // Only reached when no step threw.
        EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
    } catch (e: Exception) {
        e.message

        Toast.makeText(
            context,
            R.string.no_data_found,
            Toast.LENGTH_LONG
        ).show()

        NewRelic.recordHandledException(
            e,
            mapOf(
                "errorNo" to "202311-53",
                "data" to itemId
            )
        )
        send(Result.failure(e))
    }
    // The channel is closed first, so awaitClose returns at once instead of suspending.
    channel.close()
    awaitClose()
}
