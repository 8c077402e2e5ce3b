/*
 * Builds the shared OkHttp client, with the interceptors and cookie jar that its requests pass
 * through. Application interceptors run in the order they were added, so a GET first enters
 * AssetCacheInterceptor, then ResponseCacheInterceptor, then OkHttp's own disk cache. Only
 * requests that reach the network pass UserAgentInterceptor, which adds the identifying headers.
 * When the network fails, ResponseCacheInterceptor falls back to the disk cache, and its errors or
 * offline exceptions then make AssetCacheInterceptor fall back to files bundled under
 * request_cache in the app assets. Cookies are shared with the WebView through CookieManager.
 */
package li.yapp.sdk.di

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import androidx.preference.PreferenceManager
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLAppcapsuleUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OkHttpClientModule {

    companion object {
        val TAG = "OkHttpClientModule"
    }

    /**
     * Identifier seen by the previous call on this instance. A disk cache is attached only when a
     * call sees a different identifier, so a repeated call with the same identifier builds a
     * client without a cache.
     */
    private var cachedIdentifier: String? = null

    fun provideOkHttpClient(
        context: Context,
        ylAdIDManager: YLAdIDManager,
        activationManager: ActivationManager
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        val identifier = YLAPIUtil.getApplicationUniqueIdentifier(context, activationManager)
        if (identifier != cachedIdentifier) {
            cachedIdentifier = identifier
            // The cache lives in cacheDir/request_cache/<identifier>, so each identifier gets its
            // own directory; an empty identifier or a null cacheDir leaves the client without a
            // disk cache.
            val cacheFile = context.cacheDir?.let {
                if (identifier.isNotEmpty()) File(File(it, "request_cache"), identifier) else null
            }
            cacheFile?.let {
                // 10L * 1024 * 1024 is 10,485,760 bytes, the most the disk cache may hold before
                // OkHttp evicts entries.
                builder.cache(Cache(it, 10L * 1024 * 1024))
            }
        }

        builder.cookieJar(WebviewCookieHandler())
        // Added as a network interceptor, so these headers go only on requests that actually hit
        // the network; responses served from the disk cache never pass through it.
        builder.networkInterceptors().add(UserAgentInterceptor(context, ylAdIDManager))
        // Added before ResponseCacheInterceptor, so it wraps that interceptor and treats its error
        // responses and offline exceptions as network failures.
        builder.interceptors().add(
            AssetCacheInterceptor(
                context,
                activationManager.isPreviewYappli()
            )
        )
        builder.interceptors().add(ResponseCacheInterceptor(context))

        // Connect and write give up after 3 seconds and read after 30; a timeout surfaces as an
        // IOException, which the cache interceptors turn into a cache fallback.
        builder.connectTimeout(3, TimeUnit.SECONDS)
        builder.writeTimeout(3, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * Replaces User-Agent and sets device, locale, platform and API version headers on each
     * outgoing request; advertisingId is open so a subclass can supply its own value.
     */
    open class UserAgentInterceptor constructor(
        private val context: Context,
        private val ylAdIDManager: YLAdIDManager
    ) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val udid = udid()
            val applicationDeviceId = applicationDeviceId()
            val userAgent = userAgent()
            val oldUdid = oldUdid()
            val advertisingId = advertisingId()
            // Falls back to an empty header value when the system returns no ANDROID_ID.
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

            val requestBuilder = original.newBuilder().apply {
                removeHeader("User-Agent")
                header("User-Agent", userAgent)
                header("X-UDID", udid)
                header("X-ANDROIDID", androidId)
                header("Accept-Language", localeToBcp47Language(Locale.getDefault()))
                header("X-PLATFORM-TYPE", "Google")
                // X-ADID is sent only when a value exists and the URL does not contain api/app.
                if (!TextUtils.isEmpty(applicationDeviceId) && !original.url.toString().contains("api/app")) {
                    header("X-ADID", applicationDeviceId)
                }
                if (!oldUdid.isNullOrEmpty()) {
                    header("X-UDID-OLD", oldUdid)
                }
                if (advertisingId.isNotEmpty()) {
                    header("X-IDFA", advertisingId)
                }
                header("X-API-VERSION", context.getString(R.string.api_level))
                header("X-UDID-VERSION", "3")
            }
            YLAppcapsuleUtil.addAppcapsuleIdToHeader(requestBuilder, context)

            return chain.proceed(requestBuilder.build())
        }

        fun userAgent(): String {
            return YLAPIUtil.getUserAgent(context)
        }

        fun udid(): String {
            return YLDefaultManager.getInstance(context).udid
        }

        fun oldUdid(): String? {
            return YLDefaultManager.getInstance(context).oldUDID
        }

        fun applicationDeviceId(): String {
            val defManager = YLDefaultManager.getInstance(context)
            return defManager.getADID(defManager.sku)
        }

        open fun advertisingId(): String {
            return ylAdIDManager.getAndRefreshIfNone(context)
        }

        companion object {
            /**
             * Converts a [Locale] to a BCP 47 language tag.
             */
            private fun localeToBcp47Language(locale: Locale): String {
                var language = locale.language
                var region = locale.country
                var variant = locale.variant
                if (language == "no" && region == "NO" && variant == "NY") {
                    language = "nn"
                    region = "NO"
                    variant = ""
                }
                // The language must be 2 to 8 letters; anything else, including an empty language,
                // becomes und.
                if (language.isEmpty() || !Pattern.compile("\\p{Alpha}{2,8}").matcher(language).matches()) {
                    language = "und"
                } else if (language == "iw") {
                    language = "he" // correct deprecated "Hebrew"
                } else if (language == "in") {
                    language = "id" // correct deprecated "Indonesian"
                } else if (language == "ji") {
                    language = "yi" // correct deprecated "Yiddish"
                }

                // ensure valid country code, if not well-formed, it's omitted
                if (!Pattern.compile("\\p{Alpha}{2}|\\p{Digit}{3}").matcher(region).matches()) {
                    region = ""
                }

                // variant subtags that begin with a letter must be at least 5 characters long
                if (!Pattern.compile("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}").matcher(variant).matches()) {
                    variant = ""
                }

                // Build BCP47 language tag
                val buf = StringBuilder(language)
                if (region.isNotEmpty()) {
                    buf.append('-').append(region)
                }
                if (variant.isNotEmpty()) {
                    buf.append('-').append(variant)
                }
                return buf.toString()
            }
        }

    }

    /**
     * Connects OkHttp's cookies to the WebView CookieManager, so native requests and web pages use
     * one cookie store.
     */
    inner class WebviewCookieHandler : CookieJar {
        private val cookieManager: CookieManager = CookieManager.getInstance()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            for (cookie in cookies) {
                cookieManager.setCookie(url.toString(), cookie.toString())
            }
            // flush writes the cookies to storage right away instead of waiting for
            // CookieManager's own sync.
            cookieManager.flush()
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookieString = cookieManager.getCookie(url.toString())
            return if (cookieString != null && cookieString.isNotEmpty()) {
                // CookieManager returns a single name=value;name=value string, so it is split on
                // semicolons and each piece is parsed against the request URL. Pieces that
                // Cookie.parse rejects are dropped, and a null or empty string yields no cookies.
                cookieString.split(";").map {
                    Cookie.parse(url, it)
                }.filterNotNull()
            } else {
                listOf()
            }
        }
    }

    /**
     * For a GET, tries the network first and on failure serves a copy bundled in the app assets at
     * request_cache/<md5 hex of the URL>, using the URL with its scheme swapped as a second key.
     * Other methods pass through unchanged.
     */
    class AssetCacheInterceptor constructor(
        private val context: Context,
        private val isPreviewYappli: Boolean
    ) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            Log.i(TAG, "intercept() called with: request = " + chain.request())
            val request = chain.request()

            // Stays 0 when no response arrived (an exception, or the request was skipped); that
            // value later chooses the Offline Error exception over an error response.
            var networkCode = 0
            if (request.method == "GET") {
                // In skip mode the network is never tried, so only the asset copy can answer.
                if (!skipRealRequest(context)) {
                    try {
                        Log.i(TAG, "proceed network request")
                        val response = chain.proceed(request)
                        // A success or redirect is returned as it is; any other status is
                        // remembered and the asset copy is tried instead.
                        if (response.isSuccessful || response.isRedirect) {
                            Log.i(TAG, "success request, could not load local cache:$request")
                            return response
                        }
                        networkCode = response.code
                    } catch (e: IOException) {
                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-104", "data" to request))
                    } catch (e: NullPointerException) {
                        // try to load from local cache
                    }
                }

                Log.i(TAG, "failed network request, try to load cache")
                val url = request.url.toString()
                val cacheKey = makeHex(url)
                val assetManager = context.assets
                val cacheFile = File("request_cache", cacheKey)
                var cacheData: InputStream? = null
                try {
                    Log.i(TAG, "load cache by url:" + url + ", filename:" + cacheFile.path)
                    cacheData = assetManager.open(cacheFile.path)
                } catch (e: IOException) {
                    var cacheKeyUrl: String
                    var keyProtocol = "http"
                    if (url.startsWith("https://")) {
                        cacheKeyUrl = Pattern.compile("https").matcher(url).replaceFirst("http")
                        keyProtocol = "https"
                    } else if (url.startsWith("http://")) {
                        cacheKeyUrl = Pattern.compile("http").matcher(url).replaceFirst("https")
                    } else {
                        cacheKeyUrl = url
                    }

                    val cacheKeyFile = File("request_cache", makeHex(cacheKeyUrl))
                    try {
                        Log.i(
                            TAG,
                            "$keyProtocol get failed, found cache by url:$cacheKeyUrl, filename:${cacheKeyFile.path}"
                        )
                        cacheData = assetManager.open(cacheKeyFile.path)
                    } catch (e1: IOException) {
                        NewRelic.recordHandledException(e1, mapOf("errorNo" to "202311-105", "data" to request))
                    }
                }

                //response生成
                val requestProtocol = Protocol.HTTP_1_1
                if (cacheData != null) {
                    Log.i(TAG, "load local cache, make response")
                    try {
                        val data = readbyte(cacheData)

                        return Response.Builder()
                            .body(data.toResponseBody("application/*".toMediaTypeOrNull()))
                            .code(200)
                            .message("OK")
                            .protocol(requestProtocol)
                            .request(request)
                            .build()
                    } catch (e: IOException) {
                        Log.e(TAG, (e.message ?: ""))
                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-106", "data" to request))
                        //次に進む
                    }

                }

                val error: ResponseBody = "".toResponseBody("application/*".toMediaTypeOrNull())
                // The network gave no response and no asset matched, so the caller gets an
                // exception.
                if (networkCode == 0) {
                    throw IOException("Offline Error")
                }

                // Otherwise the network's own status code is passed on with an empty body.
                return Response.Builder()
                    .code(networkCode)
                    .body(error)
                    .message("ERROR")
                    .protocol(requestProtocol)
                    .request(request)
                    .build()
            }

            //HEADリクエストなどはそのまま実行
            return chain.proceed(request)
        }

        fun makeHex(str: String): String {
            return YLStringUtil.md5Hex(str)
        }

        @Throws(IOException::class)
        fun readbyte(inputStream: InputStream): ByteArray {
            val bo = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len: Int
            while (true) {
                len = inputStream.read(buf)
                if (len < 0) {
                    break
                }
                bo.write(buf, 0, len)
            }
            return bo.toByteArray()
        }

        /**
         * True only for a preview build whose default shared preferences have
         * debug_use_request_cache_only set.
         */
        fun skipRealRequest(context: Context): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val useDebugCache = preferences.getBoolean("debug_use_request_cache_only", false)
            return isPreviewYappli && useDebugCache
        }
    }

    /**
     * For a GET, asks the server to revalidate and falls back to the OkHttp disk cache, stale
     * entries included, when the network fails; other methods pass through.
     */
    class ResponseCacheInterceptor constructor(
        private val context: Context
    ) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            Log.i(TAG, "intercept() called with: request = " + chain.request())
            val request = chain.request()
            var cacheControl = request.cacheControl

            if (request.method == "GET") {
                val url = request.url.toString()
                val ylUri = YLUri(context, url)
                val toString = ylUri.toString()
                Log.i(TAG, "request url = $toString")
                // Yappli assets are served from the cache when available
                if (ylUri.isYappliAsset()) {
                    val builder = request.newBuilder()
                    builder.cacheControl(CacheControl.FORCE_CACHE)
                    val response = chain.proceed(builder.build())
                    if (response.isSuccessful) {
                        return response
                    }
                    response.close()
                }

                var networkCode = 0
                var networkResponse: Response? = null
                try {

                    // A request with no cache directives gets max-age=0:
                    // TimeUnit.SECONDS.toSeconds(0) is 0, well under Integer.MAX_VALUE, so a
                    // stored entry has to be revalidated with the server before use.
                    if (cacheControl.toString().isEmpty()) {
                        val builder = CacheControl.Builder()
                        val maxAge = TimeUnit.SECONDS.toSeconds(0)
                        builder.maxAge((if (maxAge > Integer.MAX_VALUE) Integer.MAX_VALUE else maxAge).toInt(), TimeUnit.SECONDS)
                        cacheControl = builder.build()
                    }
                    val requestBuilder = request.newBuilder()
                    requestBuilder.cacheControl(cacheControl)
                    val response = chain.proceed(requestBuilder.build())

                    if (response.isSuccessful || response.isRedirect) {
                        return response
                    }
                    networkCode = response.code
                    networkResponse = response.networkResponse
                    // Closing releases the connection before the second chain.proceed, while the
                    // earlier networkResponse is kept to attach to a cached answer.
                    response.close()

                } catch (e: IOException) {
                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-101", "data" to request))
                }

                Log.i(TAG, "cache control retry:url:$toString")
                val builder = request.newBuilder()
                // FORCE_CACHE also accepts stale entries, so an older cached copy is served when
                // the network failed.
                builder.cacheControl(CacheControl.FORCE_CACHE)
                val response2 = chain.proceed(builder.build())
                if (response2.isSuccessful) {
                    return response2.newBuilder()
                            .networkResponse(networkResponse)
                            .build()
                }
                response2.close()

                val error: ResponseBody = "".toResponseBody("application/*".toMediaTypeOrNull())
                // Code 0 means the network attempt threw, so the outer AssetCacheInterceptor gets
                // an IOException and tries its bundled assets.
                if (networkCode == 0) {
                    throw IOException("Offline Error")
                }

                return Response.Builder()
                        .code(networkCode)
                        .body(error)
                        .message("ERROR")
                        .protocol(Protocol.HTTP_1_1)
                        .request(request)
                        .build()
            }
            //HEADリクエストなどはそのまま実行
            return chain.proceed(request)
        }
    }

}
