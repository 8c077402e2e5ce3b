package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Shortcut to the app's default shared preferences.
 */
object PreferenceHelper {
    /**
     * These are the same default preferences that YLPreviewMore reads through
     * getDefaultSharedPreferences.
     */
    fun Context.preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
}
