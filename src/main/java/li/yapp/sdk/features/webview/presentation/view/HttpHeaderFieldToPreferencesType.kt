/*
 * A Gson type token that carries Map<String, String> as a full generic type for Gson to use.
 */
package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

class HttpHeaderFieldToPreferencesType : TypeToken<Map<String, String>>()
