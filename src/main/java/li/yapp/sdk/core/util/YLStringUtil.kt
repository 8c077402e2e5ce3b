package li.yapp.sdk.core.util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.R
import okio.ByteString.Companion.toByteString
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.regex.Pattern

internal object YLStringUtil {

    fun md5Hex(s: String): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val md5Bytes = md5.digest(s.toByteArray(charset("UTF-8"))).toByteString()

            return md5Bytes.hex()
        } catch (e: NoSuchAlgorithmException) {
            NewRelic.recordHandledException(
                e,
                mapOf("errorNo" to "202311-98", "data" to s)
            )
            throw AssertionError(e)
        } catch (e: UnsupportedEncodingException) {
            NewRelic.recordHandledException(
                e,
                mapOf("errorNo" to "202311-99", "data" to s)
            )
            throw AssertionError(e)
        }
    }

    fun stripCR(text: String): String {
        // Windows line endings must become a lone CR first, or the second replace would turn CRLF
        // into two newlines.
        return text.replace("\r\n", "\r").replace("\r", "\n")
    }

    /**
     * Converts CSS-style position values (top right bottom left) to coordinates.
     * @param cssString position values separated by spaces
     * @param density Coefficient used to calculate coordinates
     * @return an array of coordinate values: 0 is left, 1 is top, 2 is right, 3 is bottom
     */
    @JvmStatic
    @JvmOverloads
    fun cssPositionToAndroidPosition(cssString: String?, density: Float = 1F): IntArray {
        var top = 0F
        var right = 0F
        var bottom = 0F
        var left = 0F
        // A null or empty string skips parsing, so all four sides stay 0.
        if (0 < cssString?.length ?: 0) {
            val buffer = ArrayList<Float>()
            // Consecutive spaces produce empty tokens, which count as 0 and shift the positions;
            // for example "1  2" is read as three values 1, 0, 2.
            val values = cssString!!.split(" ").toTypedArray()
            for (value in values) {
                // Coerced into a number and added to the buffer
                try {
                    buffer.add(value.toFloat())
                } catch (e: NumberFormatException) {
                    /*
                     * A value that cannot be parsed is added as 0 so that the number of
                     * values still matches the CSS parameters.
                     */
                    buffer.add(0F)
                }
            }

            // Matches the template to the entered CSS property
            when (buffer.size) {
                1 -> {
                    top = buffer[0]
                    right = top
                    bottom = top
                    left = top
                }
                2 -> {
                    top = buffer[0]
                    right = buffer[1]
                    bottom = top
                    left = right
                }
                3 -> {
                    top = buffer[0]
                    right = buffer[1]
                    bottom = buffer[2]
                    left = right
                }
                4 -> {
                    top = buffer[0]
                    right = buffer[1]
                    bottom = buffer[2]
                    left = buffer[3]
                }
            }
        }

        // left, top, right, bottom
        return intArrayOf(
            (left * density).toInt(),
            (top * density).toInt(),
            (right * density).toInt(),
            (bottom * density).toInt()
        )
    }

    /**
     * Joins the elements of an array.
     * @param arry Array to join
     * @param with delimiter character string
     * @return Joined string
     */
    @JvmStatic
    fun join(arry: Array<String>, with: String): String {
        val buffer = StringBuffer()
        for (word in arry) {
            // Add delimiter only when it is not empty
            if (buffer.isNotEmpty()) {
                buffer.append(with)
            }
            buffer.append(word)
        }
        return buffer.toString()
    }

    /**
     * Copy text to ClipBoard.
     * @param context current Context
     * @param text The string to copy
     */
    fun copyToClipboard(context: Context, text: String?) {
        val item = ClipData.Item(text)
        val mimeType = arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)

        val clipData = ClipData(ClipDescription("text_data", mimeType), item)

        @Suppress("DEPRECATION")
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboardManager.setPrimaryClip(clipData)
        // The toast only appears below Android 13.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later show their own confirmation when copying.
            Toast.makeText(context, R.string.copy_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Convert internal URLs (app scheme or native) to server URLs
     * @param context current Context
     * @param url Target URL
     * @return URL converted for server access
     */
    fun fixInnterPathToGlobalPath(context: Context, url: String?): String {
        var result = url ?: ""
        if (result.isEmpty()) { return "" }
        val uri: Uri = Uri.parse(result)
        val scheme = uri.scheme
        val endpoint = YLAPIUtil.endpoint(context)

        if (scheme != null) {
            if (scheme == context.getString(R.string.app_scheme) || scheme == "native") {
                result = result.replace(
                    "$scheme:",
                    "${endpoint.scheme}://${endpoint.host}/api"
                )
            }
        }
        return result
    }

    /**
     * If the specified URL contains the specified QUERY
     * @param url URL to search
     * @param query_name Query name to search
     * @return search result
     */
    fun hasQuery(url: String, query_name: String): Boolean {
        // query_name is placed into the regex as it stands, so regex characters in it change the
        // match; only URLs starting with "http" can match.
        val pattern = Pattern.compile("^http.*[?&]${query_name}=.*$")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    /**
     * Check for ASCII string only.
     * Remark: Any character that takes more than one byte in UTF-8 is regarded as a full-width character.
     * @param str Characters to check
     * @return Whether or not it is a single byte character
     */
    fun isHalfWidthAlphanumeric(str: String?): Boolean {
        // Passing null or an empty string returns true.
        if (str == null || str.isEmpty()) {
            return true
        }

        // Returns true only if every character encodes to one byte in the default charset.
        return str.length == str.toByteArray().size
    }
}
