/*
 * Reads typed values from a Bundle on every API level, using the class-based getters from API 33
 * (TIRAMISU) and the deprecated untyped getters below that.
 */
package li.yapp.sdk.core.presentation.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * Throws NullPointerException from the non-null assertion when the key is missing or holds no
 * value of type T.
 */
inline fun <reified T: Parcelable> Bundle.getParcelableApi33(key: String): T{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)!!
    }
}

inline fun <reified T: Serializable> Bundle.getSerializableApi33(key: String): T{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)!!
    } else {
        // The reified cast is checked at runtime, so a missing key or a value of another type
        // throws instead of returning null.
        @Suppress("DEPRECATION")
        get(key) as T
    }
}

/**
 * Unlike the other two helpers, this returns null when the key is absent instead of throwing.
 */
inline fun <reified T: Parcelable> Bundle.getParcelableArrayListApi33(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}
