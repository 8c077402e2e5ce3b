/*
 * Stores and looks up web-form autofill values keyed by the target URL with its query string
 * removed, and persists them through a DataStore-backed data source. Settings items and JSON
 * objects of key-to-value strings are both converted into WebFormAutoCompleteField lists and
 * passed to the list overload of saveFields. loadFields normalizes the URL the same way and
 * returns the fields of the first stored key that matches it, or an empty list.
 */
package li.yapp.sdk.core.data

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri

@Singleton
class WebFormAutoCompleteRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataSource: WebFormAutoCompleteDataStoreDataSource,
) {
    suspend fun saveSettings(settings: List<WebFormAutoCompleteSetting.Item>) {
        settings.forEach { item ->
            saveFields(
                item.targetUrl,
                item.fields.map { field -> WebFormAutoCompleteField(field.itemKey, field.value) }
            )
        }
    }

    suspend fun saveFields(targetUrl: String, fields: List<WebFormAutoCompleteField>) {
        val key = Uri.parse(targetUrl).buildUpon().clearQuery().build().toString()
        dataSource.writeFields(key, fields)
    }

    suspend fun saveFields(targetUrl: String, json: String) {
        val map = YLGsonUtil.gson().fromJson<Map<String, String>>(
            json,
            FieldsMapTypeToken().type
        )

        saveFields(targetUrl, map.map { field -> WebFormAutoCompleteField(field.key, field.value) })
    }

    suspend fun loadFields(targetUrl: String): List<WebFormAutoCompleteField> {
        val url = Uri.parse(targetUrl).buildUpon().clearQuery().build().toString()
        return dataSource.read()
            .run {
                // Keys are tried in the stored map's iteration order and the first match wins, so
                // overlapping keys resolve by that order.
                for (key in this.keys) {
                    if (YLUri(
                            context,
                            key
                        ).isSameOriginAndPathOnAccountType(url) || isUnderKey(url, key)
                    ) {
                        return getOrDefault(key, emptyList())
                    }
                }
                emptyList()
            }
    }

    suspend fun removeAll() {
        dataSource.removeAll()
    }

    private fun isUnderKey(url: String, key: String): Boolean {
        val keyUri = Uri.parse(key)
        val uri = Uri.parse(url)
        return url.startsWith(key) &&
            uri.scheme == keyUri.scheme &&
            uri.authority == keyUri.authority
    }

    companion object
}
