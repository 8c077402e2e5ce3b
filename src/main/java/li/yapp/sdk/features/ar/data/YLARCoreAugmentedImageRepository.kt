/*
 * Wraps the remote fetch so that anything the data source throws, cancellation included, becomes a
 * failed Result instead of propagating.
 */
package li.yapp.sdk.features.ar.data

import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Failures come back as Result.failure.
 */
class YLARCoreAugmentedImageRepository(private val source: YLARCoreAugmentedImageRemoteDataSource) {
    suspend fun reloadData(url: String): Result<YLBioJSON> = runCatching { source.requestContents(url) }
}
