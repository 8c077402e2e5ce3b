/*
 * Holds one shared Moshi configured with a date adapter and a category-list adapter ahead of
 * reflective Kotlin support, plus helpers that serialize through it by Class or by Type. The
 * getJsonAdapter and getListJsonAdapter helpers instead build a fresh Moshi with only the Kotlin
 * factory. As a result, the custom date and category adapters do not apply to the adapters they
 * return.
 */
package li.yapp.sdk.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

object YLMoshiUtil {
    private val TAG = "YLMoshiUtil"

    class DateTimeAdapter {
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)

        @FromJson
        fun fromJson(dateString: String): Date? {

            try {
                // SimpleDateFormat keeps mutable state, so access is locked on the adapter
                // instance; an unparseable string yields null instead of throwing.
                return  synchronized(this) { sdf.parse(dateString) }

            } catch (e: ParseException) {
                e.message
            }
            return null
        }

        @ToJson
        fun toJson(date: Date): String {
            return synchronized(this) { sdf.format(date) }
        }
    }

    class YLCategoryListAdapter {

        @FromJson
        fun listFromJson(category: List<YLCategory>): YLCategoryList {
            val list = YLCategoryList()
            list.addAll(category)
            return list

        }

        @ToJson
        fun listToJson(list: YLCategoryList): List<YLCategory> {
            val categories = ArrayList<YLCategory>()
            categories.addAll(list)
            return categories
        }
    }

    @JvmField
    var moshi: Moshi
    init {
        val builder = Moshi.Builder()

        builder.apply {
            add(DateTimeAdapter())
            add(YLCategoryListAdapter())

            // Moshi tries adapters in the order they were added, so the two custom adapters take
            // precedence over the reflective Kotlin factory.
            add(KotlinJsonAdapterFactory())
        }
        moshi = builder.build()

    }

    @JvmStatic
    fun <T> fromJson(value: String, type: Class<T>) : T? {
        val adapter = moshi.adapter(type)
        return adapter.fromJson(value)

    }

    @JvmStatic
    fun <T> toJson(value: T, type: Class<T>) : String{
        val adapter  = moshi.adapter(type)
        return adapter.toJson(value)
    }

    @JvmStatic
    fun <T> fromJson(value: String, type : Type) : T? {
        return moshi.adapter<T>(type).fromJson(value)
    }

    @JvmStatic
    fun <T> toJson(value: T, type : Type) : String {
        return moshi.adapter<T>(type).toJson(value)
    }

    fun <T> getJsonAdapter(type : Class<T>) : JsonAdapter<T>
    {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build().adapter(type)
    }

    fun <T> getListJsonAdapter(type: Class<T>): JsonAdapter<List<T>> {


        // Builds the List<T> type so Moshi can pick an adapter for the element class.
        val listType = Types.newParameterizedType(List::class.java, type)

        val builder = Moshi.Builder()

        builder.add(KotlinJsonAdapterFactory())

        val adapter = builder.build().adapter<List<T>>(listType)
        return adapter

    }


}
