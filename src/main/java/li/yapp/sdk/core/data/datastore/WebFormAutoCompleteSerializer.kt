/*
 * Stores a map from string keys to lists of WebFormAutoCompleteField for DataStore as Gson JSON
 * encrypted with a Tink AES256-GCM AEAD. The AEAD is built lazily on the first read or write, from
 * a keyset kept in shared preferences and wrapped by an Android Keystore master key. readFrom
 * drains the stream, decrypts it and parses the JSON, and falls back to an empty map after
 * reporting any failure to New Relic. writeTo serializes and encrypts the map, then writes the
 * ciphertext on the IO dispatcher. Both directions pass null associated data, so they must stay
 * matched.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.util.YLGsonUtil
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

/**
 * フォーム自動補完のシリアライザー
 */
class WebFormAutoCompleteSerializer (
    private val context: Context,
) : Serializer<Map<String, List<WebFormAutoCompleteField>>> {

    /**
     * Built once per serializer instance. AeadConfig.register must run before the AES256_GCM
     * template is requested. The keyset manager loads the keyset from the named preference file,
     * or generates and stores one if none is there.
     */
    private val aead: Aead by lazy {
        AeadConfig.register()
        val builder = AndroidKeysetManager.Builder()
            .withSharedPref(context, "web_form_autocomplete_master_keyset", "web_form_autocomplete_master_key_preference")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://web_form_autocomplete_master_key")
        val keysetHandle = builder.build().keysetHandle
        keysetHandle.getPrimitive(Aead::class.java)
    }

    /**
     * DataStore returns this empty map when no file exists yet.
     */
    override val defaultValue: Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    override suspend fun readFrom(input: InputStream): Map<String, List<WebFormAutoCompleteField>> {
        // Reads in 8 KiB chunks. The output buffer starts at whichever is larger, 8192 or
        // available(); if available() reports 20000, it starts at 20000 bytes.
        val byteArraySize = 1024*8
        val byteArrayOutputStream = ByteArrayOutputStream(max(byteArraySize, input.available()))
        val buffer = ByteArray(byteArraySize)
        var len = input.read(buffer)
        // read returns -1 only at end of stream. A zero-length read just writes nothing and loops
        // again.
        while (len >= 0) {
            byteArrayOutputStream.write(buffer, 0, len);
            len = input.read(buffer)
        }
        val data = byteArrayOutputStream.toByteArray()
        // Any exception ends up here, including a failed authentication tag, empty data, a
        // different key or a JSON parse error. All of them yield an empty map, so an unreadable
        // file comes back as no saved entries.
        return try {
            val plaintext = aead.decrypt(data, null)
            // The TypeToken keeps the generic type, so Gson builds the list elements as
            // WebFormAutoCompleteField.
            val mapType = object : TypeToken<Map<String, List<WebFormAutoCompleteField>>>() {}.type
            YLGsonUtil.gson().fromJson<Any>(String(plaintext, Charsets.UTF_8), mapType) as Map<String, List<WebFormAutoCompleteField>>
        } catch (e: Exception) {
            NewRelic.recordHandledException(e)
            mutableMapOf()
        }
    }

    override suspend fun writeTo(t: Map<String, List<WebFormAutoCompleteField>>, output: OutputStream) {
        val json = YLGsonUtil.gson().toJson(t)
        val ciphertext = try {
            aead.encrypt(json.toByteArray(Charsets.UTF_8), null)
        } catch (e: Exception) {
            // 暗号化に失敗した場合は保存済みの鍵セットを削除して再試行する
            context.getSharedPreferences("web_form_autocomplete_master_key_preference", Context.MODE_PRIVATE)
                .edit()
                .remove("web_form_autocomplete_master_keyset")
                .apply()
            aead.encrypt(json.toByteArray(Charsets.UTF_8), null)
        }
        // Only the stream write moves to the IO dispatcher; JSON encoding and encryption run on
        // the caller's dispatcher.
        withContext(Dispatchers.IO) {
            output.write(ciphertext)
        }
    }

    companion object
}
