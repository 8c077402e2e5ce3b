/*
 * Converts an OkHttp response into an instance of the given class, for use as an RxJava mapping
 * function. apply reads the body as text, records the request URL and that text with
 * YLCrashlytics, then parses the text with one shared Gson that reads dates in the pattern set
 * below. When the target type is a YLCommonJSON, the parsed object also receives the raw response.
 */
package li.yapp.sdk.core.rx

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.rxjava3.functions.Function
import okhttp3.Response
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.support.YLCrashlytics
import java.net.MalformedURLException
import java.net.URL

@Instrumented
internal class Gsonizer<T : Any>(private val clazz: Class<T>) : Function<Response, T> {

    @Throws(Exception::class)
    override fun apply(r: Response): T {
        val body = r.body
        if (body != null) {
            var url = ""
            val httpUrl = r.request.url
            run {
                try {
                    // Passing the address through java.net.URL rejects a malformed one, and the
                    // checked exception is rethrown unchecked so that apply fails rather than
                    // returning.
                    url = URL(httpUrl.toString()).toString()
                } catch (e: MalformedURLException) {
                    throw RuntimeException(e)
                }
            }

            // The body can be read only once, so this one string is both logged and parsed.
            val str = body.string()
            YLCrashlytics.setLatestConnection(url, str)
            val model: T = if (gson !is Gson) {
                gson.fromJson(str, clazz)
            } else {
                GsonInstrumentation.fromJson(gson, str, clazz)
            }
            // This check makes the cast below always succeed.
            if (YLCommonJSON::class.java.isAssignableFrom(clazz)) {
                (model as YLCommonJSON).setResponse(r)
            }
            return model

        }
        // No body: fall back to an empty instance of the target type
        return clazz.newInstance()
    }

    companion object {
        private val gson: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()
    }
}
