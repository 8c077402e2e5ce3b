package li.yapp.sdk.features.ar.data

import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Fetches the AR page feed; each entry is a marker (content image), its movie (video) and its
 * link.
 */
class YLARCoreAugmentedImageRemoteDataSource(private val service: YLService) {
    /**
     * Failures are thrown here; YLARCoreAugmentedImageRepository catches them with runCatching and
     * wraps them in a Result.
     */
    suspend fun requestContents(url: String): YLBioJSON =
        service.requestBioLayout(url, emptyMap()).successBodyOrThrow()
}
