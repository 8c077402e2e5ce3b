/*
 * Reads and writes the application device ID (ADID), keyed by the current SKU, and the KARTE
 * federation ID through YLDefaultManager. Each method wraps its work in runCatching and returns a
 * Result instead of throwing.
 */
package li.yapp.sdk.core.data.datastore

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

class YLBigBangLocalDataSource(
    private val defaultManager: YLDefaultManager,
) {

    /**
     * Fails with NullPointerException when the SKU or the stored ADID is null or empty, so a
     * failure also covers an ADID that was never saved for this SKU.
     */
    fun requestApplicationDeviceId(): Result<YLBigBangJSON> =
        runCatching {
            val sku = defaultManager.sku
            if (sku.isNullOrEmpty()) throw NullPointerException("SKUがnullまたは空文字列")

            val adid = defaultManager.getADID(sku)
            if (adid.isNullOrEmpty()) throw NullPointerException("ADIDがnullまたは空文字列")

            YLBigBangJSON(adid)
        }

    /**
     * Saving needs a non-empty SKU, because the ADID is stored under it.
     */
    fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): Result<Unit> {
        bigBangJSON.toString()
        return runCatching {
            val sku = defaultManager.sku
            if (sku.isNullOrEmpty()) throw NullPointerException("SKUがnullまたは空文字列")

            defaultManager.setADID(sku, bigBangJSON.adid)
        }
    }

    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): Result<Unit> {
        bootstrapJson.toString()
        return runCatching {
            // Only the first federation whose name equals the KARTE value is used. If none match,
            // karteId keeps its previous value.
            val federations = bootstrapJson.federations
                .filter { it.name == YLFederation.Name.KARTE.value }
            if (federations.isNotEmpty()) {
                federations.size
                defaultManager.karteId = federations[0].id
            }
        }.onFailure {
            // The failure is reported with an errorNo tag and the whole bootstrap object as
            // attributes.
            NewRelic.recordHandledException(it, mapOf("errorNo" to "202311-68","data" to bootstrapJson))
        }
    }

    companion object
}
