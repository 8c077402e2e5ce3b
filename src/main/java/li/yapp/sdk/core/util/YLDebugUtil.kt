/*
 * Reads debug flags from boolean resources and reads and writes UTF-8 text files in app-private
 * internal storage. I/O failures are reported to New Relic as handled exceptions instead of being
 * thrown. The reader returns an empty string when reading fails.
 */
package li.yapp.sdk.core.util

import android.content.Context

import com.newrelic.agent.android.NewRelic

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import li.yapp.sdk.R

object YLDebugUtil {

    /**
     * デバッグメニューの表示判定
     */
    fun isShowDebugMenu(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.showDebugMenu)
    }

    /**
     * ホストの切り替えの可否判定
     */
    fun isEnabledHostConfig(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.enableHostConfig)
    }

    /**
     * ファイルを取得する
     *
     * ファイルが存在しない場合は空の文字列を返します。
     *
     * @param name ファイル名
     * @return ファイルの中身のテキスト
     */
    fun getContentToInternalStorage(context: Context, name: String?): String {
        try {
            val fileInputStream = context.openFileInput(name)
            val simpleTextStringBuilder = StringBuilder()

            val reader = BufferedReader(InputStreamReader(fileInputStream, "UTF-8"))
            // use closes the reader, and with it the file stream, once reading ends.
            reader.use {
                while (true) {
                    // Lines are appended without separators, so a file holding "a\nb" is returned
                    // as "ab".
                    val line = reader.readLine() ?: break
                    simpleTextStringBuilder.append(line)
                }
            }
            return simpleTextStringBuilder.toString()
        } catch (e: IOException) {
            e.message
            // Any IOException, a missing file included, is recorded with the file name, and the
            // method falls through to return "".
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-93",
                    "data" to mapOf(
                        "name" to name
                    )
                )
            )
        }

        return ""
    }

    /**
     * ファイルを出力する
     *
     * @param name ファイル名
     * @param content ファイルの内容
     */
    fun setContentToInternalStorage(context: Context, name: String?, content: String) {
        try {
            // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
            val out = context.openFileOutput(name, Context.MODE_PRIVATE)
            out.write(content.toByteArray(Charsets.UTF_8))
            out.close()

        } catch (e: IOException) {
            // The failure report includes the full content that was being written.
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-92",
                    "data" to mapOf(
                        "name" to name,
                        "content" to content
                    )
                )
            )
        }
    }

    /**
     * Name of the app JSON file for use with the internal-storage read and write methods.
     */
    val FILE_NAME_APP_JSON = "app.json"
}
