/*
 * Requests animation layout settings from YLService for the given app, language and layout. It
 * passes the response through cacheableData to get a Cacheable of YLHomeJSON.
 */
package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.model.api.YLService

internal class AnimationRemoteDataSource(
    private val service: YLService,
) {
    /**
     * 設定を取得
     */
    suspend fun fetchSettingsJSON(
        layoutId: String,
        appId: String,
        language: String,
    ): Cacheable<YLHomeJSON> = service.requestAnimationLayoutSettings(
        applicationId = appId,
        language = language,
        layoutId = layoutId,
    ).cacheableData()

    companion object
}
