/*
 * Fetches the device ID and bootstrap data from the remote API through a Retrofit YLService and
 * returns the outcomes as Result. The secondary constructor builds that service from the app's
 * configured endpoint, while the primary one accepts an injected service. YLDefaultManager is used
 * only to get a replacement UUID when the device ID request answers with a conflict.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YLBigBangRemoteDataSource(
    private val service: YLService,
    private val defaultManager: YLDefaultManager,
) {

    constructor(
        context: Context,
        defaultManager: YLDefaultManager,
    ) : this(
        createService(context),
        defaultManager,
    )

    /**
     * On HTTP 409 it copies the headers, sets X-UUID to the value of getUUID(true) and calls
     * itself with the new headers. Other errors, such as non-409 HTTP codes or I/O failures, come
     * back as Result.failure.
     */
    suspend fun requestApplicationDeviceId(headers: Map<String, String>): Result<YLBigBangJSON> {
        headers.toString()
        return runCatching {
            service.requestBigBang(headers)
        }.map {
            Result.success(it)
        }.getOrElse {
            it.message

            if (it is HttpException && it.code() == 409) {
                val newHeaders = headers.toMutableMap()
                newHeaders["X-UUID"] = defaultManager.getUUID(true)
                requestApplicationDeviceId(newHeaders)
            }
            else {
                Result.failure(it)
            }
        }
    }

    suspend fun requestBootstrap(headers: Map<String, String>): Result<YLBootstrapJSON> {
        headers.toString()
        // fold only re-wraps the success or failure, so the outcome equals that of runCatching.
        return runCatching {
            service.requestBootstrap(headers)
        }.fold(
            onSuccess = { response -> Result.success(response) },
            onFailure = { throwable -> Result.failure(throwable) }
        )
    }

    companion object {

        /**
         * The base URL keeps only the scheme, host and port of the endpoint. Any path is dropped,
         * and the trailing slash is required by Retrofit.
         */
        private fun createService(
            context: Context,
        ): YLService {
            val url = YLAPIUtil.endpoint(context)

            return Retrofit.Builder()
                .baseUrl("${url.scheme}://${url.host}:${url.port}/")
                .addConverterFactory(
                    GsonConverterFactory.create(YLRetrofitModule.provideGson())
                )
                .addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
                .build()
                .create(YLService::class.java)
        }
    }
}
