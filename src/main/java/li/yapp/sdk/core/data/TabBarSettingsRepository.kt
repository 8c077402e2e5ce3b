/*
 * Fetches the tab bar feed from the remote service, keeps the latest feed in a replaying shared
 * flow, and publishes a DataState telling where the data came from and whether a fetch failed.
 * observe() returns the feed stream and starts a background fetch on the application scope when no
 * feed has been emitted yet. fetchNewDataFromServer() emits to the feed flow before it updates the
 * state, and its Result carries either the feed or the failure.
 */
package li.yapp.sdk.core.data

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.HttpException
import java.io.IOException
import dagger.Lazy

class TabBarSettingsRepository @Inject constructor(
    private val apiService: Lazy<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    private val mutableDataState = MutableStateFlow<DataState>(DataState.Initial)
    val latestDataState: Flow<DataState> = mutableDataState.asStateFlow()

    /**
     * replay = 1 keeps the last feed for late collectors, and its replay cache also serves as the
     * flag for whether any feed is held.
     */
    private val feedFlow = MutableSharedFlow<YLTabbarJSON.Feed>(replay = 1)

    /**
     * runCatching turns every exception into a failed Result; if requestTabBar itself throws, the
     * state is left unchanged.
     */
    suspend fun fetchNewDataFromServer(): Result<YLTabbarJSON.Feed> = runCatching {
        val response = apiService.get().requestTabBar()

        val body = response.body()
        if (response.isSuccessful && body != null) {
            feedFlow.emit(body.feed)
            if (response.raw().networkResponse == null) {
                // ネットワークを経由せずキャッシュから返された場合
                mutableDataState.value = DataState.LocalCacheData(IOException())
            } else {
                mutableDataState.value = DataState.LatestRemoteData
            }
            body.feed
        } else {
            // 失敗時は保持しているデータの有無に応じて状態を更新し、例外を投げる
            val exception = if (response.raw().networkResponse == null) {
                IOException()
            } else {
                HttpException(response)
            }

            // While a previously emitted feed is still replayed, the state reports cached data
            // rather than no data.
            if (!feedFlow.replayCache.isEmpty()) {
                mutableDataState.value = DataState.LocalCacheData(exception)
            } else {
                mutableDataState.value = DataState.NoData(exception)
            }
            throw HttpException(response)
        }
    }

    fun observe(): Flow<YLTabbarJSON.Feed> {
        if (feedFlow.replayCache.isEmpty()) {
            coroutineScope.launch(defaultDispatcher) { fetchNewDataFromServer() }
        }
        return feedFlow.asSharedFlow()
    }

    sealed class DataState {
        data object Initial : DataState()
        data object LatestRemoteData : DataState()
        data class LocalCacheData(val exception: Exception) : DataState()
        data class NoData(val exception: Exception) : DataState()
    }
}
