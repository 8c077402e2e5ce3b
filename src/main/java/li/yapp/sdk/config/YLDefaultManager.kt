/*
 * Keeps app settings and identifiers in the default SharedPreferences, each under the key fixed by
 * an Item, and exposes them as properties and getter/setter pairs. Most writes go through
 * setValue, which removes the key for a null or empty value and then tells every registered
 * ValueUpdateListener. ADID entries are held as one JSON string keyed by SKU, geofence ids as a
 * JSON array, and loaded welcome URLs as a string set that is written directly. UUID and UDID
 * values are created and saved on first read when absent, and getInstance hands out one shared
 * manager.
 */
package li.yapp.sdk.config

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import li.yapp.sdk.support.YLCrashlytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class YLDefaultManager(private val context: Context) {

    /**
     * Called in list order after each setValue call, but not by addLoadedWelcomeUrl or removeAll,
     * which write preferences directly.
     */
    val valueUpdateListeners: MutableList<ValueUpdateListener> = ArrayList()

    /**
     * Returns defaultValue only when the key is absent; because setValue removes keys for empty
     * strings, a stored value read here is never empty.
     */
    private fun getValue(item: Item, defaultValue: String?) = getDefaultSharedPreferences(context).getString(item.keyString, null) ?: defaultValue

    fun addLoadedWelcomeUrl(value: String) {
        val loadedWelcomeUrls = Item.LoadedWelcomeUrls
        val sharedPreferences = getDefaultSharedPreferences(context)
        val set = sharedPreferences.getStringSet(loadedWelcomeUrls.keyString, HashSet())!!
        // A URL already in the set causes no write, so each URL is held at most once.
        if (!set.contains(value)) {
            // Remove the key before storing the updated set
            sharedPreferences.edit().remove(loadedWelcomeUrls.keyString).apply()
            set.add(value)
            sharedPreferences.edit().putStringSet(loadedWelcomeUrls.keyString, set).apply()
        }
    }

    /**
     * Listeners get the value exactly as passed, so an empty string reaches them as "" even though
     * the key has been removed.
     */
    fun setValue(item: Item, value: String?) {
        val sharedPreferences = getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        if (value == null || value.isEmpty()) {
            editor.remove(item.keyString)
        } else {
            editor.putString(item.keyString, value)
        }
        editor.apply()
        valueUpdateListeners.forEach { valueUpdateListener -> valueUpdateListener.onValueUpdate(item, value) }
    }

    /**
     * Expects the stored shape {"adids":[{"sku":…,"adid":…}]} and returns the adid of the first
     * entry whose sku matches; for example, with [{"sku":"a","adid":"x"}], "a" gives "x" and "b"
     * gives "".
     */
    fun getADID(sku: String): String {
        try {
            val adids = getValue(Item.ADID, null)

            // JSONを生成
            val jsonObject = if (TextUtils.isEmpty(adids)) JSONObject() else JSONObject(adids)

            // With nothing stored, the empty JSONObject built above has no "adids" key, so the
            // result is "".
            if (!jsonObject.has("adids")) return ""

            // 保存されているadidsを検索
            val adidArray: JSONArray = jsonObject.getJSONArray("adids")
            val num: Int = adidArray.length()

            for (i in 0 until num) {
                val o: JSONObject = adidArray.getJSONObject(i)
                // Entries missing either field are skipped rather than failing the lookup.
                if (o.has("sku") && o.has("adid")) {
                    val storedSku: String? = o.getString("sku")
                    if (storedSku != null && storedSku == sku) {
                        val storedAdid: String? = o.getString("adid")
                        return storedAdid!!
                    }
                }
            }
        } catch (e: JSONException) {
            // Both getUUID(false) and udid may create and store a value while logging these lines.
            YLCrashlytics.log("[getADID]")
            YLCrashlytics.log("[UUID] ${getUUID(false)}")
            YLCrashlytics.log("[UDID] $udid")
            YLCrashlytics.log("[ADID] null")
            YLCrashlytics.sendException(context, e)
        }

        return ""
    }

    /**
     * Rewrites the whole JSON string through setValue, so listeners see the ADID item with the
     * full document, not just this adid.
     */
    fun setADID(sku: String, adid: String) {
        try {
            val skuAdid = getValue(Item.ADID, null)

            // JSONを生成
            val jsonObject = if (TextUtils.isEmpty(skuAdid)) JSONObject() else JSONObject(skuAdid)

            // 保存されているadidsを検索
            var flag = false
            val adidArray = if (jsonObject.has("adids")) {
                jsonObject.getJSONArray("adids")
            } else {
                // The new array is put into jsonObject before it is filled, so entries added to
                // adidArray below are part of the string that is saved.
                JSONArray().also {
                    jsonObject.put("adids", it)
                }
            }
            val num = adidArray.length()
            // Every entry with a matching sku gets the new adid, not only the first; an entry is
            // appended only when none match.
            for (i in 0 until num) {
                val o = adidArray.getJSONObject(i)
                if (o.has("sku")) {
                    val storedSku = o.getString("sku")
                    if (storedSku != null && storedSku == sku) {
                        o.put("adid", adid)
                        flag = true
                    }
                }
            }
            if (!flag) {
                // 新規追加
                val o = JSONObject()
                o.put("sku", sku)
                o.put("adid", adid)
                adidArray.put(o)
            }
            setValue(Item.ADID, jsonObject.toString())
        } catch (e: JSONException) {
            YLCrashlytics.log("[setADID]")
            YLCrashlytics.log("[UUID] ${getUUID(false)!!}")
            YLCrashlytics.log("[UDID] $udid")
            YLCrashlytics.log("[ADID] $adid")
            YLCrashlytics.sendException(context, e)
        }

    }

    /**
     * Reads "" when unset, and setting "" removes the key.
     */
    var activationCode: String
        get() = getValue(Item.ActivationCode, "") ?: ""
        set(activationCode) {
            setValue(Item.ActivationCode, activationCode)
        }

    var email: String?
        get() {
            return getValue(Item.Email, null)
        }
        set(value) {
            setValue(Item.Email, value)
        }

    var externalMemberId: String
        get() {
            return getValue(Item.ExternalMemberId, "") ?: ""
        }
        set(externalMemberId) {
            setValue(Item.ExternalMemberId, externalMemberId)
        }

    /**
     * Parses the stored JSON array; for example, ["g1","g2"] gives [g1, g2], and a parse failure
     * part-way returns the ids read before it.
     */
    var geofenceIds: List<String>
        get() {
        val list = ArrayList<String>()
        val value = getValue(Item.GeofenceIds, "[]")
        try {
            val jsonArray = JSONArray(value)

            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }

        } catch (e: JSONException) {
            e.message
        }

        return list
    }
        set(geofenceIds) {
        // An empty list is stored as "[]", which is not empty, so the key is kept rather than
        // removed.
        val array = JSONArray()
        for (id in geofenceIds) {
            array.put(id)
        }

        setValue(Item.GeofenceIds, array.toString())
    }

    var karteId: String
        get() {
            return getValue(Item.KarteId, "") ?: ""
        }
        set(karteId) {
            setValue(Item.KarteId, karteId)
        }

    fun getLastNotificationTime(type: String, id: String): Long {
        // The key joins type and id, for example "YLLastNotificationTime-beacon:7"; an unset key
        // gives 0, and a stored non-numeric value makes toLong throw.
        val value = getValue(Item.LastNotificationTime(type, id), "0")
        return value?.toLong() ?: 0
    }

    fun setLastNotificationTime(type: String, id: String, currentTime: Long) {
        setValue(Item.LastNotificationTime(type, id), currentTime.toString())
    }

    val loadedWelcomeUrl: Set<String>
        get() {
            val loadedWelcomeUrls = Item.LoadedWelcomeUrls
            val sharedPreferences = getDefaultSharedPreferences(context)
            // Gives an empty set when no URL has been recorded.
            return sharedPreferences.getStringSet(loadedWelcomeUrls.keyString, null) ?: emptySet()
        }

    var local: String
        get() {
            return getValue(Item.Locale, "") ?: ""
        }
        set(value) {
            setValue(Item.Locale, value)
        }

    val oldUDID: String?
        get() {
            val item = Item.UDID
            var udid: String? = getValue(item, null)
            if (udid != null) {
                // This one fixed value is replaced by a string with a random UUID appended and
                // saved, so later reads return that saved replacement.
                if (udid == "31dabd51455476fb3d667963c6d0d7eb") {
                    // Replace the legacy fixed UDID with a unique one
                    udid = "1,31dabd51455476fb3d667963c6d0d7eb," + UUID.randomUUID().toString()
                    setValue(item, udid)
                }
                if (udid != null) {
                    return udid
                }
            }

            udid = getValue(Item.UDID_2, null)

            return udid
        }

    @get:SuppressLint("HardwareIds")
    val udid: String
        get() {
            val item = Item.UDID_3
            var udid = getValue(item, null)
            if (udid.isNullOrEmpty()) {
                udid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                setValue(item, udid)
            }
            return udid
        }

    fun getRegistered(): Boolean {
        // Only the exact value "1" counts as registered; unset reads as "0".
        val registered = getValue(Item.Registered, "0")
        return registered == "1"
    }

    fun setRegistered() {
        setValue(Item.Registered, "1")
    }

    var sku: String
        get() {
            return getValue(Item.SKU, "") ?: ""
        }
        set(sku) {
            setValue(Item.SKU, sku)
        }

    /**
     * Overwrites the stored UDID_3, which the udid getter then returns instead of ANDROID_ID.
     */
    fun setUdid(value: String) {
        setValue(Item.UDID_3, value)
    }

    /**
     * With forceGenerate, a new random UUID always replaces the stored one; otherwise the stored
     * UUID is returned and one is created and saved only when none exists.
     */
    fun getUUID(forceGenerate: Boolean): String {
        var uuid = ""
        if (forceGenerate) {
            uuid = UUID.randomUUID().toString()
            setValue(Item.UUID, uuid)
        } else {
            var storedUuid: String? = getValue(Item.UUID, "")
            storedUuid = storedUuid ?: uuid
            if (TextUtils.isEmpty(storedUuid)) {
                storedUuid = UUID.randomUUID().toString()
                setValue(Item.UUID, storedUuid)
            }
            return storedUuid
        }
        return uuid
    }

    /**
     * Clears every key in the default preferences, including the debug keys and any key not listed
     * in Item, without notifying listeners.
     */
    fun removeAll() {
        val sharedPreferences = getDefaultSharedPreferences(context)
        val edit = sharedPreferences.edit()
        edit.clear()
        edit.apply()
    }

    /**
     * Each subclass fixes one preference key; LastNotificationTime is a plain class, so two
     * instances with the same type and id are not equal, though they map to the same key.
     */
    sealed class Item(val keyString: String) {
        data object UUID : Item("YLUUID")
        data object ADID : Item("YLADID")
        data object SKU : Item("YLSKU")
        data object UDID : Item("YLUDID")
        data object UDID_2 : Item("YLUDID_2")
        data object UDID_3 : Item("YLUDID_3")
        data object Email : Item("YLEmail")
        data object KarteId : Item("YLKARTEID")
        data object ActivationCode : Item("YLActivationCode")
        class LastNotificationTime(type: String, id: String) : Item("YLLastNotificationTime-$type:$id")
        data object Locale : Item("LOCALE_CODE")
        data object Registered : Item("registered")
        data object ExternalMemberId : Item("EXTERNAL_MEMBER_ID")
        data object LoadedWelcomeUrls : Item("LoadedWelcomeURLs")
        data object Referrer : Item("referrer")
        data object GeofenceIds : Item("DEFAULTS_GEOFENCE_REQUEST_IDS")
    }

    interface ValueUpdateListener {
        /**
         * Receives the same item and value that were passed to setValue, after the write has been
         * applied.
         */
        fun onValueUpdate(item: Item, value: String?)
    }

    companion object {
        /**
         * Created on the first getInstance call and kept; contexts passed on later calls are
         * ignored.
         */
        private var sInstance: YLDefaultManager? = null
        const val UDID_VERSION = "3"

        const val KEY_DEBUG_API_HOST = "DEBUG_API_HOST"
        const val KEY_DEBUG_ENDPOINT_INDEX = "DEBUG_ENDPOINT_INDEX"

        @JvmStatic
        fun getInstance(context: Context): YLDefaultManager {
            if (sInstance == null) {
                sInstance = YLDefaultManager(context)
            }
            return sInstance!!
        }
    }
}
