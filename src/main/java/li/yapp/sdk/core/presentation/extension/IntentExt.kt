/*
 * Reads a Parcelable intent extra with the typed getter on API 33 and above and the deprecated one
 * below.
 */
package li.yapp.sdk.core.presentation.extension

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T: Parcelable>Intent.getParcelableExtraApi33(key: String): T{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Throws NullPointerException from the non-null assertion when the extra is missing or has
        // the wrong type.
        getParcelableExtra(key, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)!!
    }
}
