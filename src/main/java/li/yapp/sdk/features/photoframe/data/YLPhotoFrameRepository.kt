/*
 * Passes layout requests and the feed flow straight through to the remote data source, without
 * caching or transforming anything itself.
 */
package li.yapp.sdk.features.photoframe.data

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON

class YLPhotoFrameRepository(
    private val remoteDataSource: YLPhotoFrameRemoteDataSource
) {

    val photoFrameData: Flow<Result<Cacheable<YLPhotoFrameJSON.Feed>>> = remoteDataSource.photoFrameData

    fun requestPhotoFrameJson(url: String) {
        remoteDataSource.requestLayout(url)
    }

    companion object

}
