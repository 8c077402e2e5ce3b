/*
 * Captures the generic Map<String, String> type so Gson can deserialize string-keyed JSON objects.
 */
package li.yapp.sdk.core.data

import com.google.gson.reflect.TypeToken

internal class FieldsMapTypeToken : TypeToken<Map<String, String>>()
