/*
 * A Gson type token that keeps the generic type Map<String, String>, which erasure would otherwise
 * lose.
 */
package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

class HttpHeaderFieldFromPreferencesType : TypeToken<Map<String, String>>()
