/*
 * Stores the autocomplete fields of web forms, keyed by page URL, in a typed DataStore. The
 * secondary constructor builds that store from a file provider and the given serializer. Reads
 * take the first snapshot and fall back to an empty map. Writes go through updateData, where the
 * inner functions compute the new map from the old one.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

class WebFormAutoCompleteDataStoreDataSource(
    private val dataStore: DataStore<Map<String, List<WebFormAutoCompleteField>>>,
) {
    constructor(
        applicationContext: Context,
        serializer: WebFormAutoCompleteSerializer
    ) : this(getDefaultDataStore(applicationContext, serializer))

    suspend fun read(): Map<String, List<WebFormAutoCompleteField>> {
        return dataStore.data.firstOrNull() ?: emptyMap()
    }

    suspend fun writeFields(url: String, fields: List<WebFormAutoCompleteField>) {
        dataStore.updateData { oldValue ->
            innerWriteFields(url, oldValue, fields)
        }
    }

    suspend fun removeAll() {
        dataStore.updateData { innerRemoveAll() }
    }

    /**
     * Replaces rather than merges the list for url: writing [x] over an entry holding [y, z]
     * leaves just [x]. Other URLs are kept, and the input map is left unchanged.
     */
    fun innerWriteFields(
        url: String,
        data: Map<String, List<WebFormAutoCompleteField>>,
        fields: List<WebFormAutoCompleteField>
    ): Map<String, List<WebFormAutoCompleteField>> {
        return data.toMutableMap().also {
            it[url] = fields
        }.toMap()
    }

    fun innerRemoveAll(): Map<String, List<WebFormAutoCompleteField>> {
        return mutableMapOf()
    }

    companion object {
        private fun getDefaultDataStore(
            context: Context,
            serializer: WebFormAutoCompleteSerializer
        ): DataStore<Map<String, List<WebFormAutoCompleteField>>> {
            // The store runs on the IO dispatcher under a SupervisorJob, so its work stays off the
            // main thread.
            return DataStoreFactory.create(
                produceFile = WebFormAutoCompleteDataStoreProvider(context),
                serializer = serializer,
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            )
        }
    }
}
