/*
 * Reports whether the app is debuggable by testing the FLAG_DEBUGGABLE bit in
 * applicationInfo.flags.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * デバッグ引数付きでビルドされているか
 */
inline fun Application.isDebuggable(): Boolean{
    return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
