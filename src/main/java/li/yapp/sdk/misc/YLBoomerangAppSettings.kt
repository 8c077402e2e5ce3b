/*
 * Clears locally stored user data. removeSettings acts only when the stored activation code is
 * listed in the before_activation_codes resource. It then clears default settings, shared
 * preferences, web form autocomplete data, every history store, the temporary cache directory and
 * the HTTP cache. removeHistoryDatabase can also be called on its own to empty the four history
 * repositories and delete the notification log database.
 */
package li.yapp.sdk.misc

import android.app.Application
import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.core.util.YLAppcapsuleUtil
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository
import li.yapp.sdk.model.api.YLRetrofitModule

internal class YLBoomerangAppSettings(
    private val valviLiaFreeWordSearchRepository: YLValviLiaFreeWordSearchRepository,
    private val drasaTraHistoryRepository: YLDrasaTraHistoryRepository,
    private val barcodeReaderHistoryRepository: YLBarcodeReaderHistoryRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
) {

    /**
     * The deletes run in sequence, so an exception thrown by one stops the deletes after it.
     */
    suspend fun removeHistoryDatabase(context: Context) {
        barcodeReaderHistoryRepository.deleteAll()
        valviLiaFreeWordSearchRepository.deleteAll()
        drasaTraHistoryRepository.deleteAll()
        searchBarHistoryRepository.deleteAll()
        context.deleteDatabase("notification_log.sqlite")
    }

    suspend fun removeSettings(application: Application) {
        val activationCodes: Array<String> = application.resources.getStringArray(R.array.before_activation_codes)
        // An empty code list means no stored code can match, so nothing is removed.
        if (activationCodes.isEmpty()) {
            return
        }
        val ylDefaultManager = YLDefaultManager.getInstance(application)
        if (activationCodes.contains(ylDefaultManager.activationCode).not()) {
            return
        }
        ylDefaultManager.removeAll()
        YLAppcapsuleUtil.removeSharedPreferences(application)
        webFormAutoCompleteRepository.removeAll()
        removeHistoryDatabase(application)
        application.clearTmpCacheDir()
        // The delete is skipped when the client has no cache configured.
        YLRetrofitModule.provideOkHttpClient(application).cache?.delete()
    }


    companion object {
        private val TAG: String? = YLBoomerangAppSettings::class.simpleName
    }
}
