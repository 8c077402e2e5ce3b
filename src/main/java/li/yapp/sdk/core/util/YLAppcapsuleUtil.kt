/*
 * Attaches an X-ACID header to OkHttp requests when a string resource enables the feature, reading
 * the id from the private "ac2_preferences" file. removeSharedPreferences wipes that whole file.
 */
package li.yapp.sdk.core.util

import android.content.Context

import li.yapp.sdk.R

import okhttp3.Request

object YLAppcapsuleUtil {

    fun addAppcapsuleIdToHeader(builder: Request.Builder, context: Context) {
        if (isAppcapsule(context)) {
            val acid = getAcidFromSharedPreferences(context)
            // Both branches add the header, so an empty id still sends X-ACID with an empty value.
            if (acid.isNotEmpty()) {
                builder.addHeader("X-ACID", acid)
            } else {
                builder.addHeader("X-ACID", "")
            }
        }
    }

    fun getAcidFromSharedPreferences(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("ac2_preferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("acid", "").orEmpty()
    }

    fun removeSharedPreferences(context: Context) {
        val sharedPreferences = context.getSharedPreferences("ac2_preferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear().apply()
    }

    fun isAppcapsule(context: Context): Boolean {
        val issue = context.getString(R.string.appcapsule_enabled)
        // The feature is enabled only when the resource is exactly "1".
        return issue == "1"
    }
}
