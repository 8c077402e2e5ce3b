/*
 * Builds names that are safe to use as file names: the app name with characters forbidden in file
 * names removed, and timestamp-based default names for photos and videos.
 */
package li.yapp.sdk.core.util

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import li.yapp.sdk.R

object YLFileUtil {
    /**
     *
     * APP固有のフォルダ名を取得する
     */
    fun getAppFolderName(context: Context) : String
    {
        val appName = context.getString(R.string.app_name)
        // 使えない記号をサニタイズ
        val pattern = Pattern.compile("[<>:*?\"/\\\\|]")
        return pattern.matcher(appName).replaceAll("")
    }

    /**
     *
     * 写真、動画のデフォルトファイル名
     */
    fun getDefaultImageFileName(): String {
        val now = Calendar.getInstance()
        // The name is 14 digits of local time down to the second, so two calls within the same
        // second return the same name.
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(now.time) + ".jpg"
    }
    fun getDefaultMovieFileName(): String {
        val now = Calendar.getInstance()
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(now.time) + ".mp4"
    }
}
