/*
 * Gets an application device id, using a stored non-empty one first and otherwise fetching one
 * remotely and saving it. It also fetches bootstrap data, stores its federated ids and then runs
 * tracker identification.
 */
package li.yapp.sdk.core.data

import android.content.Context

import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.support.YLKarteTracker

class YLBigBangRepository (
    private val context: Context,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource
) {

    suspend fun requestApplicationDeviceId(deviceInfo: Map<String, String>): Result<YLBigBangJSON> {
        val local = localDataSource.requestApplicationDeviceId()
        // A failed local read is treated like an empty id, so the remote path runs instead of
        // failing.
        val localJson = local.getOrElse {
            YLBigBangJSON("")
        }

        return runCatching {
            // This return leaves the whole method, so a stored id means no network call is made.
            if (localJson.adid.isNotEmpty()) return Result.success(localJson)

            // getOrThrow turns a remote failure into an exception, which runCatching returns as a
            // failure.
            val remote = remoteDataSource.requestApplicationDeviceId(deviceInfo).getOrThrow()
            // A failed save is only reported; the remote id is still returned as success.
            localDataSource.saveApplicationDeviceId(remote).onFailure { ex ->
                NewRelic.recordHandledException(ex, mapOf("errorNo" to "202311-67", "data" to ex))
            }

            return Result.success(remote)
        }
    }

    suspend fun requestBootstrap(deviceInfo: Map<String, String>) {
        val outcome = remoteDataSource.requestBootstrap(deviceInfo)

        // Bootstrap failures are dropped without any report, and nothing is saved.
        if (outcome.isFailure) return

        outcome.onSuccess { data: YLBootstrapJSON ->
            localDataSource.saveFederatedIds(data)
            // Runs only after saveFederatedIds has been called for this data.
            YLKarteTracker.identify(context)
        }
    }

    companion object
}
