/*
 * Forwards events and user properties from page JavaScript to Firebase Analytics, converting the
 * JSON parameter string into a Bundle first. Malformed JSON still logs the event with an empty
 * Bundle, while a null parameter string logs it with a null Bundle.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.os.Bundle
import android.webkit.JavascriptInterface

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FirebaseAnalyticsJavascriptInterface(private val analytics: FirebaseAnalytics) {

    constructor() : this(Firebase.analytics)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        val bundle: Bundle? = jsonParams?.let {
            try {
                val jsonObject = JSONObject(it)
                jsonToBundle(jsonObject)
            } catch (e: JSONException) {
                // ignore: params are invalid
                Bundle()
            }
        }
        analytics.logEvent(name, bundle)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    companion object {
        fun jsonToBundle(jsonObject: JSONObject): Bundle = Bundle().apply {
            jsonObject.keys().forEach { key ->
                val value = jsonObject.get(key)
                // The mapping follows the runtime type that org.json parsed. For example, 3
                // becomes an Int and 3.5 a Double. 3000000000 parses as a Long, falls to else and
                // is stored as the string "3000000000", and JSON null becomes "null".
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Double -> putDouble(key, value)
                    is Boolean -> putBoolean(key, value)
                    is JSONArray -> {
                        // Every array element must be an object, or getJSONObject throws; logEvent
                        // catches that and drops all params for an empty Bundle.
                        val items = (0 until value.length()).map { index ->
                            val item = value.getJSONObject(index)
                            jsonToBundle(item)
                        }
                        putParcelableArray(key, items.toTypedArray())
                    }
                    is JSONObject -> putParcelable(key, jsonToBundle(value))
                    else -> putString(key, value.toString())
                }
            }
        }
    }
}
