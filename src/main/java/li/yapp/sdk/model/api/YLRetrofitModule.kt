/*
 * Builds and caches the networking stack for API calls. provideYLService and
 * provideYLAnalyticsService go through provideRetrofit, which keeps one Retrofit per endpoint and
 * builds it with createRetrofit. createRetrofit pairs the shared Gson with a new OkHttpClient from
 * createOkHttpClient. createYLService skips every cache and is the only path that can turn
 * redirects off. The analytics service reuses the cached Retrofit's setup with only the base URL
 * swapped.
 */
package li.yapp.sdk.model.api

import android.app.Application

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.EntryPoints

import java.util.Objects

import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.di.OkHttpClientModule

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofitクラス群の生成をする
 *
 * Retrofitクラス群:
 *  - Service
 *  - Retrofit
 *  - OkHttpClient
 */
object YLRetrofitModule {

    private const val TAG = "YLRetrofitModule"

    /**
     * Filled only by provideOkHttpClient; createRetrofit never reads it and makes its own client
     * each time.
     */
    private var okHttpClient: OkHttpClient? = null
    private var gson: Gson? = null
    /**
     * Keyed by endpoint, so switching endpoints keeps each Retrofit, and an entry is replaced only
     * when shouldUpdate is true.
     */
    private val retrofits: MutableMap<YLAPIUtil.Endpoint, Retrofit> = mutableMapOf()

    private var service: YLService? = null
    private var analyticsService: YLAnalyticsService? = null

    fun createYLService(
        application: Application,
        followRedirects: Boolean = true): YLService {
        // Nothing here is read from or written to the caches, so each call builds a new Retrofit
        // and OkHttpClient.
        val retrofit = createRetrofit(application, YLAPIUtil.endpoint(application), followRedirects)
        return retrofit.create(YLService::class.java)
    }

    /**
     * 各種Service生成のためのRetrofitを取得する
     *
     * @param shouldUpdate Retrofitを再作成するかどうか
     */
    fun provideRetrofit(
        application: Application,
        shouldUpdate: Boolean = false,
        endpoint: YLAPIUtil.Endpoint = YLAPIUtil.endpoint(application)): Retrofit {
        // The first call for an endpoint builds an entry, a repeat call with shouldUpdate false
        // returns that entry, and shouldUpdate true replaces it.
        if (!retrofits.containsKey(endpoint) || shouldUpdate) {
            retrofits[endpoint] = createRetrofit(application, endpoint)
        }
        return checkNotNull(retrofits[endpoint])
    }

    /**
     * YLServiceを取得する
     *
     * @param shouldUpdate Retrofitを再作成するかどうか
     */
    @JvmOverloads
    fun provideYLService(application: Application, shouldUpdate: Boolean = false): YLService {
        // The unlocked check is the fast path and the locked one stops two threads both building.
        // With shouldUpdate true both checks fail, so every such call rebuilds the Retrofit and
        // service.
        return service.takeIf { !shouldUpdate } ?: synchronized(this) {
            service.takeIf { !shouldUpdate }
                ?: provideRetrofit(application, shouldUpdate).create(
                    YLService::class.java
                ).also { service = it }
        }
    }

    /**
     * YLAnalyticsServiceを取得する
     *
     * @param shouldUpdate Retrofitを再作成するかどうか
     */
    @JvmOverloads
    fun provideYLAnalyticsService(application: Application, shouldUpdate: Boolean = false): YLAnalyticsService {
        // shouldUpdate true also replaces the cached Retrofit for the current endpoint, so the
        // service returned by provideYLService later uses the new one too.
        return analyticsService.takeIf { !shouldUpdate } ?: synchronized(this) {
            analyticsService.takeIf { !shouldUpdate } ?: run {
                // RetrofitのbaseUrlを合わせる
                val builder = provideRetrofit(application, shouldUpdate).newBuilder()
                builder.baseUrl(YLAPIUtil.getYappliAnalyticsUrl(application))
                builder.build()
                    .create(YLAnalyticsService::class.java)
                    .also { analyticsService = it }
            }
        }
    }

    /**
     * Retrofitの生成
     */
    private fun createRetrofit(
        application: Application,
        endpoint: YLAPIUtil.Endpoint,
        followRedirects: Boolean = true): Retrofit {
        // Base URL を取得
        var baseUrl: String = endpoint.scheme + "://" + endpoint.host + ":" + endpoint.port
        if (endpoint.scheme.isEmpty() || endpoint.host.isEmpty()) {
            baseUrl = "https://sdk.example"
        }
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        // Converters are tried in the order added, so the scalars converter gets the first chance at each type
        // before the Gson converter.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(YLRetrofitModule.provideGson()))
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.client(Objects.requireNonNull(
            YLRetrofitModule.createOkHttpClient(application, followRedirects),
            "client == null"))
        return builder.build()
    }

    /**
     * okhttpClientの生成
     */
    private fun createOkHttpClient(application: Application, followRedirects: Boolean = true): OkHttpClient {
        val ylAdIdManager =
            EntryPoints.get(application, ApplicationEntryPoint::class.java).ylAdIdManager()
        // The client is built with the ad ID manager and ActivationManager from the Hilt entry
        // point.
        var client = OkHttpClientModule().provideOkHttpClient(
            application,
            ylAdIdManager,
            ActivationManager.getInstance(application))
        // follow redirectsの設定
        if (!followRedirects) {
            // Plain and TLS redirects are both turned off, and newBuilder keeps the rest of the
            // configured client.
            val builder = client.newBuilder()
            builder.followRedirects(followRedirects)
            builder.followSslRedirects(followRedirects)
            client = builder.build()
        }
        return client
    }

    /**
     * Gsonインスタンスを取得する（既存のGsonインスタンスがあるときは生成されない）
     *
     * Gsonインスタンス:
     *  - 日付文字列をDateにdeserializeする
     */
    fun provideGson(): Gson {
        // Created once without a lock, and the Z in the pattern reads a numeric zone offset such
        // as +0900.
        if (gson == null) {
            gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()
        }
        return gson as Gson
    }

    /**
     * OkHttpClientを取得する（既存のOkHttpClientインスタンスがあるときは生成されない）
     */
    fun provideOkHttpClient(application: Application): OkHttpClient {
        // Fetched from the Hilt entry point on first use and reused afterwards.
        if (okHttpClient == null) {
            okHttpClient =
                EntryPoints.get(application, ApplicationEntryPoint::class.java).okHttpClient()
        }
        return okHttpClient as OkHttpClient
    }
}
