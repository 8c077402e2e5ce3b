package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.isApi
import li.yapp.sdk.core.extension.isYappli
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * wrapper for URL to make it easy to determine if it is an URL in the app in conjunction with YLApiUtil.
 */
internal class YLUri(private val context: Context, originalUrl: String) {

    val httpUrl: HttpUrl? = kotlin.run {
        val uri = Uri.parse(originalUrl)
        val scheme = uri.scheme

        // App scheme and native URLs are rebuilt on the API endpoint, keeping their path, query
        // and fragment.
        if (scheme != null && scheme.isNotEmpty() &&
            (scheme == context.getString(R.string.app_scheme) || scheme == "native")
        ) {
            val (_, apiScheme, host, port) = YLAPIUtil.endpoint(context)

            val builder = HttpUrl.Builder()
            builder.scheme(apiScheme)
            builder.port(port)
            builder.host(host)

            // app paths are served below /api
            builder.encodedPath("/api" + uri.encodedPath)

            builder.encodedQuery(uri.encodedQuery)
            builder.fragment(uri.fragment)

            builder.build()
        } else {
            // Strings that are not valid http or https URLs leave httpUrl null, and every check
            // then returns false.
            try {
                originalUrl.toHttpUrl()
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Whether the URL is an action URL of the app (/api/action/...)
     */
    fun isAction(): Boolean {
        val mHttp = this.httpUrl ?: return false
        val segments = mHttp.encodedPathSegments

        // A path of /api/action/... only counts when the URL also belongs to the service.
        return isYappli() && segments.count() > 1 && segments[0] == "api" && segments[1] == "action"
    }

    /**
     * Whether the URL belongs to the app's own service
     */
    fun isYappli(): Boolean {
        val mHttp = this.httpUrl ?: return false
        val yplUri = Uri.parse(mHttp.toString())
        // The configured API host belongs to the service too, whatever its name.
        return yplUri.isYappli || isApiHost()
    }

    /**
     * Whether the URL is an API URL of the service
     */
    fun isApi() : Boolean {
        val mHttp = this.httpUrl ?: return false
        val yplUri = Uri.parse(mHttp.toString())
        return yplUri.isApi
    }

    /**
     * Whether the URL is an asset URL of the service
     */
    fun isYappliAsset(): Boolean {
        val mHttp = this.httpUrl ?: return false
        val segments = mHttp.encodedPathSegments

        return isYappli() && segments.isNotEmpty() && segments[0] == "asset"
    }

    /**
     * Whether the host of the URL is the API host
     */
    fun isApiHost() : Boolean {
        val mHttp = this.httpUrl ?: return false

        val uri = YLAPIUtil.endpoint(context)
        val (_, _, domain) = uri

        return mHttp.host == domain
    }

    /**
     * Whether the host of the URL is one of the exceptional hosts
     */
    fun isExceptionHost() : Boolean {
        val mHttp = this.httpUrl ?: return false

        val exceptionalHostList = listOf(
            "alpha-host.example",
            "beta-host.example",
            "gamma-host.example",
            "delta-host.example",
            "epsilon-host.example"
        )

        val mHost = mHttp.host

        if (mHost.isNotEmpty()) {
            for (ex in exceptionalHostList) {
              // A host matches an entry itself or any subdomain of it; for example
              // "x.alpha-host.example" matches but "xalpha-host.example" does not.
              if (mHost == ex || mHost.endsWith(".$ex")) {
                  return true
              }
            }
        }

        return false
    }

    /**
     * Whether the scheme of the URL is http or https
     */
    fun isHttpOrHttps(): Boolean {
        val mHttp = this.httpUrl ?: return false

        val scheme = mHttp.scheme
        if (scheme.isNotEmpty()) {
            return scheme == "http" || scheme == "https"
        }

        return false
    }

    /**
     * Whether 'another' has the same host, scheme and path And then Boolean(true) if the URL is a URL, Boolean(false) if it is not
     * @param anotherUrl Target URL
     * @return whether identical
     */
    fun isSameOriginAndPathOnAccountType(anotherUrl: String): Boolean {
        val target = YLUri(context, anotherUrl)

        val filter = object : HttpUrlFilter {
            override fun action(first: HttpUrl?, second: HttpUrl?): Boolean {
                return (
                    sameString(second?.host, first?.host) &&
                        sameString(second?.scheme, first?.scheme) &&
                        sameString(second?.encodedPath, first?.encodedPath)
                    )
            }
        }

        val mHttp = this.httpUrl
        val mAnotherHttp = target.httpUrl
        if (mHttp != null && mAnotherHttp != null) {
            return filter.action(mHttp, mAnotherHttp)
        }

        return false
    }

    override fun toString(): String {
        return httpUrl?.toString() ?: ""
    }

    interface HttpUrlFilter {
        fun action(first: HttpUrl?, second: HttpUrl?): Boolean
    }

    companion object {
        fun from(context: Context, urlString: String): YLUri {
            return YLUri(context, urlString)
        }

        fun from(context: Context, url: Uri): YLUri {
            return YLUri(context, url.toString())
        }

        // both strings must be present and equal
        private fun sameString(first: String?, second: String?): Boolean {
            return first != null && second != null && first == second
        }
    }
}
