/*
 * Fetches the photo frame layout from the remote service in a coroutine and publishes the outcome
 * through a state flow whose subscribers see only the feed part. A failure always replaces the
 * held value. New data replaces it only when its signature differs from the held success or it is
 * marked as cached. Until the first request finishes, the flow emits nothing because the initial
 * null is filtered out.
 */
package li.yapp.sdk.features.photoframe.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.model.api.YLService

class YLPhotoFrameRemoteDataSource(
    private val service: YLService,
    private val externalScope: CoroutineScope
) {

    /**
     * With this constructor, requests run in GlobalScope and are not tied to any caller's
     * lifecycle.
     */
    constructor(service: YLService) : this(service, GlobalScope)

    private val _photoFrameData = MutableStateFlow<Result<Cacheable<YLPhotoFrameJSON>>?>(null)

    val photoFrameData: Flow<Result<Cacheable<YLPhotoFrameJSON.Feed>>> = _photoFrameData.filterNotNull().map { result ->
        result.fold(
            onSuccess = { Result.success(it.map { photoframe -> photoframe.feed }) },
            onFailure = { Result.failure(it) }
        )
    }

    companion object {
        private val TAG = javaClass.simpleName
    }

    private fun isUpdateCache(newData: YLPhotoFrameJSON): Boolean {
        // A null or failed held value counts as changed, so the first success is always published.
        val oldData = _photoFrameData.value?.getOrNull() ?: return true
        return oldData.get().signature() != newData.signature()
    }

    fun requestLayout(url: String) {
        externalScope.launch {
            val result =
                runCatching {
                    service.requestPhotoFrameLayout(url).cacheableData()
                }
            result.onSuccess { result ->
                when {
                    isUpdateCache(result.get()) -> {
                        _photoFrameData.value = Result.success(result)
                    }
                    // Cached data is published even when its signature matches the held data.
                    result.isCache -> {
                        _photoFrameData.value = Result.success(result)
                    }
                }
            }
            result.exceptionOrNull()?.let { exception ->
                _photoFrameData.value = Result.failure(exception)
            }
        }
    }

}
