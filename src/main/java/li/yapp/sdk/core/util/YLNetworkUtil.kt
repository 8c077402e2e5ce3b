/*
 * Network helpers for a connectivity check, a PDF download, an OkHttp client setup and a GET
 * request that carries WebView cookies. downloadPDF builds its request through requestOnlyBuilder
 * and enqueues it on the caller's client. It streams a successful body into a temp file under the
 * cache directory, then passes that file to the listener on the given scope and dispatcher. Failed
 * calls and error statuses show a toast on the main thread instead. The object holds no state
 * between calls.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.di.OkHttpClientModule
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

@Instrumented
internal object YLNetworkUtil {

    fun isOnline(context: Context): Boolean {
        val connMgr = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val networkInfo = connMgr?.activeNetworkInfo
        // A network that is still connecting counts as online. A missing service or no active
        // network gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    interface OnDownloadPDF {
        fun onDownload(file: File)
    }

    @JvmOverloads
    fun downloadPDF(context: Context, client: OkHttpClient, url: String, onDownloadPDF: OnDownloadPDF, callbackScope: CoroutineScope = GlobalScope, callbackDispatchers: CoroutineDispatcher = Dispatchers.Main) {
        val builder = requestOnlyBuilder(url)
        val request = builder.build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failures only show a toast, so the callback is never called when the download
                // fails. OkHttp calls back on a worker thread, so the toast is shown on the main one.
                callbackScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body

                // An error status (404, 500) brings an error page, not the document.
                if (response.isSuccessful && body != null) {
                    val segments = response.request.url.pathSegments
                    val fileName: String = "${Date().time}.pdf"
                    // File.createTempFile needs a prefix of at least three characters. A URL
                    // ending in "/" has the last segment "", so the prefix falls back to the
                    // millisecond timestamp plus ".pdf". The null suffix makes the name end in
                    // ".tmp".
                    val tmp = File.createTempFile(segments.last().takeIf { it.length >= 3 } ?: fileName, null, context.cacheDir)

                    FileOutputStream(tmp).use { outT ->

                        // read from the body and write to the file...
                        val inT = body.byteStream()

                        val buf = ByteArray(1024)
                        var len = inT.read(buf)
                        // read returns -1 at end of stream, and that ends the loop.
                        while (len >= 0) {
                            outT.write(buf, 0, len)
                            len = inT.read(buf)
                        }
                    }

                    // This runs only after `use` has closed the file, so the listener gets a
                    // complete file.
                    callbackScope.launch(callbackDispatchers) {
                        onDownloadPDF.onDownload(tmp)
                    }
                } else {
                    callbackScope.launch(Dispatchers.Main) {
                        Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
                    }
                }
            }

        })
    }

    fun noCacheClient(context: Context): OkHttpClient {
        // The context must reach a Hilt application that exposes ApplicationEntryPoint.
        val ylAdIdManager = EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).ylAdIdManager()

        val interceptor = OkHttpClientModule.UserAgentInterceptor(context, ylAdIdManager)

        // Each call builds a new client with the user-agent interceptor, 9 s connect and read
        // timeouts and a 15 s write timeout.
        OkHttpClient.Builder().apply {
            interceptors().add(interceptor)
            connectTimeout(9L, TimeUnit.SECONDS)
            readTimeout(9L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
            // This return leaves noCacheClient itself, not only the apply block.
            return build()
        }
    }

    /**
     * Creates a GET request builder that carries the cookies stored for the url.
     * @param url string of url to be included in the Cookie header
     */
    fun requestOnlyBuilder(url: String): Request.Builder {
        val builder = Request.Builder().url(url).get()

        // include stored cookies in requests

        val cookie = CookieManager.getInstance().getCookie(url)
        // CookieManager gives null when no cookie is stored for the URL, and then no Cookie header
        // is sent.
        if (cookie != null) {
            builder.header("Cookie", cookie)
        }

        return builder
    }
}
