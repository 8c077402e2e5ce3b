/*
 * Sends the device udid and a stored UUID to a fixed endpoint as a fire-and-forget GET request,
 * but only for one build sku and only when a UUID preference exists.
 */
package li.yapp.sdk.misc

import android.annotation.SuppressLint
import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import okhttp3.OkHttpClient
import okhttp3.Request
import preference.PreferenceHelper.preferences
import java.util.Locale

@Instrumented
object YLAmostyleUtil {

    private val CLASS_NAME = YLAmostyleUtil::class.simpleName


    /**
     * CheckResult is suppressed because the returned Disposable is dropped, so no lifecycle
     * cancels the request.
     */
    @SuppressLint("CheckResult")
    fun sendUuid(context: Context) {
        if (context.getString(R.string.sku) != "14EA0758") {
            return
        }
        val preferences = context.preferences()
        if (preferences.contains("UUID").not()) {
            return
        }
        val udid = YLDefaultManager(context).udid
        val uuid: String? = context.preferences().getString("UUID", null)
        val url: String = "https://uuid-endpoint.example/" + "14EA0758".lowercase(Locale.US) + "?udid=$udid&uuid=$uuid"
        // execute() blocks, so the call runs on the IO scheduler; the success and error handlers
        // are both empty, so the response and any failure are ignored.
        Single.fromCallable {
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(url)
                .build()
            client.newCall(request).execute()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {
                }
            )
    }
}
