/*
 * Resolves the API server endpoint (scheme, host, port) and builds absolute URLs, the user agent
 * and the analytics URL from it. endpoint() checks the process-wide cache first. It then tries a
 * debug host URL stored in shared preferences. Failing that, it uses either the stored index into
 * a lazily built endpoint list or the resource default. setEndpointIndex and
 * setHostToSharedPreferences write those preferences. clearEndpoints empties the list and the
 * cache, so the next endpoint() call resolves again.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import androidx.preference.PreferenceManager

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.api.YLRetrofitModule

import okhttp3.HttpUrl

object YLAPIUtil {
    /**
     * These numbers go into review host names in getEndpoints, not into ports. The ranges hold 70
     * + 6 + 4 + 1 = 81 values, which gives 81 review endpoints.
     */
    private val reviewPortRanges = listOf(
        1..70,
        100..105,
        199..202,
        301..301
    )

    /**
     * Set by endpoint() and reset by clearEndpoints().
     */
    private var cachedEndpoint: Endpoint? = null
    /**
     * Filled only by getEndpoints while empty; the index stored under DEBUG_ENDPOINT_INDEX refers
     * to positions in this list.
     */
    private val endpoints = ArrayList<Endpoint>()    // APIのエンドポイント一覧.

    data class Endpoint(
        val displayName: String,
        val scheme: String,
        val host: String,
        val port: Int
    ) {
        companion object {
            fun url(urlString: String): Endpoint {
                val uri = Uri.parse(urlString)
                val scheme = uri.scheme ?: ""
                val host = uri.host ?: ""
                val port = if (uri.port == -1) {
                    if (uri.scheme == "https") 443 else 80
                } else uri.port

                return Endpoint(
                    displayName = urlString,
                    scheme = scheme,
                    host = host,
                    port = port
                )
            }

            fun default(context: Context): Endpoint {
                return context.resources.run {
                    Endpoint(
                        displayName = "- Default -",
                        scheme = getString(R.string.api_scheme),
                        host = getString(R.string.api_host),
                        port = getInteger(R.integer.api_port)
                    )
                }
            }
        }
    }

    /**
     * 現在のエンドポイント情報を取得します.
     *
     * `SharedPreferences`に保存されているindex番目のエンドポイントを返します. XMLにて`enableHostConfig`が`false`の場合は
     * デフォルトの設定値を使います.
     *
     * @param context `Context`
     * @return エンドポイント
     */
    @JvmStatic
    fun endpoint(context: Context): Endpoint {
        // A cached value wins until clearEndpoints() runs, even if the preferences have changed
        // since.
        if (cachedEndpoint != null) {
            return cachedEndpoint!!
        }

        val debugHost = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("DEBUG_API_HOST", "") ?: ""
        // A stored debug host overrides everything else, but only if YLUri accepts it. Otherwise a
        // toast is shown and the normal resolution continues.
        if (!TextUtils.isEmpty(debugHost)) {
            if (YLUri(context, debugHost).isYappli()) {
                // This result is not cached, so the preference is read again on every call while
                // it is set.
                return Endpoint.url(debugHost)
            } else {
                Toast.makeText(context, R.string.app_launch_error_message, Toast.LENGTH_LONG).show()
            }
        }

        val endpoint = if (YLDebugUtil.isEnabledHostConfig(context)) {
            val endpoints = getEndpoints(context)
            val pos = getEndpointIndex(context)
            // An out-of-range index falls back to entry 0, the default endpoint. For example, with
            // 84 entries a stored index of 90 yields index 0.
            endpoints[if (pos >= endpoints.size) 0 else pos]
        } else {
            Endpoint.default(context)
        }
        cachedEndpoint = endpoint
        return endpoint
    }

    /**
     * エンドポイントと相対パスを結合します
     *
     * @param context Context
     * @param relativeUrl 相対パス
     * @return 絶対パス
     */
    @JvmStatic
    fun getAbsoluteUrl(context: Context, relativeUrl: String): String {
        // Any string starting with "http", https included, is treated as already absolute and
        // returned unchanged.
        if (relativeUrl.startsWith("http")) return relativeUrl

        val endoint = endpoint(context)
        return HttpUrl
            .Builder()
            .scheme(endoint.scheme)
            .host(endoint.host)
            .port(endoint.port)
            .addEncodedPathSegments(relativeUrl)
            .build()
            .toString()
    }

    /**
     * ユーザーエージェントに使うアプリの識別子を構築します
     *
     * @param context Context
     * @param activationCodeManager ActivationManager
     *
     * @return 識別子の文字列
     */
    @JvmStatic
    fun getApplicationUniqueIdentifier(
        context: Context,
        activationCodeManager: ActivationManager
    ): String {
        val apiVersion = context.resources.getInteger(R.integer.api_version)
        val appName = context.getString(R.string.ua_app_name)
        val activationCode = activationCodeManager.getActivationCode()
        // Produces "appName/activationCode.apiVersion".
        return "$appName/${activationCode}.$apiVersion"
    }

    /**
     * 次に発行するローカルのエンドポイントのインデックス番号を取得します.
     *
     * @param context `Context`
     * @return インデックス番号
     */
    @JvmStatic
    fun getEndpointIndex(context: Context): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("DEBUG_ENDPOINT_INDEX", 0)
    }

    /**
     * 使用可能なエンドポイントの一覧を取得します.
     *
     * @param context `Context`
     * @return エンドポイント一覧
     */
    @JvmStatic
    fun getEndpoints(context: Context): List<Endpoint> {
        // Built once in this order: default, staging, the 81 review hosts, then dev3. That makes
        // 84 entries, with index 0 always the default.
        if (endpoints.isEmpty()) {
            endpoints.add(Endpoint.default(context))
            endpoints.add(Endpoint.url("https://stg.service.example/"))
            endpoints.addAll(
                reviewPortRanges
                    .flatMap { p -> p.map { "https://pfdev-review${it}.service.example/" } }
                    .map { Endpoint.url(it) }
            )
            endpoints.add(Endpoint.url("https://pfdev-dev3.service.example/"))
        }
        return endpoints
    }

    @JvmStatic
    fun getUserAgent(context: Context): String {
        val identifier = getApplicationUniqueIdentifier(context, ActivationManager.getInstance(context))
        // The identifier is followed by the Android release, manufacturer and model taken from
        // Build.
        return "$identifier (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} Build/${Build.MODEL})"
    }

    /**
     * 次に発行するローカルのエンドポイントのインデックス番号を設定します.
     *
     * @param context `Context`
     * @param index インデックス番号
     */
    @JvmStatic
    fun setEndpointIndex(context: Context, index: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("DEBUG_ENDPOINT_INDEX", index).apply()
        // Clearing also erases the debug host and the cache, so the new index takes effect on the
        // next endpoint() call.
        clearEndpoints(context)
    }

    /**
     * 指定されたホスト情報を端末の`SharedPreferences`に保存します.
     *
     * @param context `Context`
     * @param host host or host:port
     */
    @JvmStatic
    fun setHostToSharedPreferences(context: Context, host: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (TextUtils.isEmpty(host)) {
            preferences.edit().putString("DEBUG_API_HOST", "").apply()
        } else {
            val uri = "https://$host"
            preferences.edit().putString("DEBUG_API_HOST", uri).apply()
        }

        // When an application instance exists, YLRetrofitModule.provideYLService is called again
        // with true as its second argument.
        BaseApplication.application?.let { YLRetrofitModule.provideYLService(it, true) }
    }

    /**
     * キャッシュされているエンドポイントをクリアします
     *
     * @param context Context
     */
    fun clearEndpoints(context: Context) {
        // Emptying the list makes getEndpoints rebuild it. Nulling the cache forces endpoint() to
        // resolve again.
        endpoints.clear()
        cachedEndpoint = null
        setHostToSharedPreferences(context, "")
    }

    fun getYappliAnalyticsUrl(context: Context): String {
        // 開発、ステージング、本番サーバータイプに応じた URL を返す
        val endoint = endpoint(context)
        val host = endoint.host
        // Only exact host matches pick production or staging; every other host, review hosts
        // included, maps to the dev URL.
        return when {
            host == "service.example" -> "https://pfprod-beppu-input.service.example/"
            host == "stg.service.example" -> "https://pfstg-beppu-input.service.example/"
            else -> "https://pfdev-beppu-input.service.example/"
        }
    }

    /**
     * 開くURLがYLWebViewController系で開くWebURLなのか判定する
     * @param excludeWebBasedFunction trueにすると、アプリ内ネイティブでの機能と重複するWebViewベースの機能へのリンクを除外する。
     */
    fun isWebViewLink(context: Context, link: String, excludeWebBasedFunction: Boolean = false): Boolean {
        val uri = Uri.parse(link)
        // A link with no path is never a web view link.
        val path = uri.path ?: return false
        var uriPath = path
        if (uri.scheme != null &&
            (uri.scheme == context.getString(R.string.app_scheme) || uri.scheme == "native")) {
            uriPath = "/api$path"
        }
        val host = uri.host ?: ""
        val isServiceHost = (host.isNotEmpty() &&
            (host == "service.example" || host.endsWith(".service.example") || host == "webapp.example" || host.endsWith(".webapp.example")))
        val encodedPath = Uri.parse(uriPath).encodedPath ?: ""

        // The result is true only for a service or webapp host whose path starts with
        // "/api/tab/custom". When excludeWebBasedFunction is set, login and form paths under it
        // are rejected.
        return isServiceHost
            && !(excludeWebBasedFunction && encodedPath.startsWith("/api/tab/custom/login"))
            && !(excludeWebBasedFunction && encodedPath.startsWith("/api/tab/custom/form"))
            && encodedPath.startsWith("/api/tab/custom")
    }
}
