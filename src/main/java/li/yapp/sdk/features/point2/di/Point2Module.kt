package li.yapp.sdk.features.point2.di

import android.content.Context
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.model.api.YLService

/**
 * Provides the point card repository: the last card the member was authenticated for is cached
 * under the app's cache directory, and the card is laid out for the screen's density.
 */
class Point2Module {

    @JvmName("repository")
    internal fun repository(context: Context, service: YLService): YLPointCardRepository =
        YLPointCardRepository(service, context.cacheDir, context.resources.displayMetrics.density)
}
