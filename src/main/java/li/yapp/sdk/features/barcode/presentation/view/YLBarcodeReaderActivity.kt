/*
 * Hosts the barcode reader fragment and turns a read value into the activity's result Intent.
 * onCreate reads the completion URL, history flag and barcode formats from the launching Intent
 * and hands them to the fragment. finishActivity then builds the result with
 * createCompletionIntent, may store a history entry in the background, sends an analytics event
 * and finishes. createCompletionIntent validates the value and either fills a placeholder in the
 * completion URL or appends the URL-encoded value to it.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.hideStatusBar
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository

@AndroidEntryPoint
class YLBarcodeReaderActivity : Hilt_YLBarcodeReaderActivity() {

    companion object {
        private val TAG = YLBarcodeReaderActivity::class.java.simpleName
        const val EX_BARCODE_COMPLETION = "EX_BARCODE_COMPLETION" // バーコード読み込み後のURL
        const val EX_HISTORY = "EX_HISTORY" // 履歴の有無
        const val EX_BARCODE_FORMATS = "EX_BARCODE_FORMATS"

        const val INTENT_RESULT_BARCODE = "INTENT_RESULT_BARCODE"
        const val EX_IS_VALID_BARCODE = "EX_IS_VALID_BARCODE"

        const val RC_HANDLE_GMS = 9001

        /**
         * Only non-empty values that pass YLStringUtil's half-width alphanumeric check are marked
         * valid and returned under INTENT_RESULT_BARCODE; non-empty values that fail the check are
         * marked invalid.
         */
        @JvmStatic
        fun createCompletionIntent(displayValue: String?, completion: String?): Intent {
            val result = Intent()
            val bundle = Bundle()
            if (displayValue.isNullOrEmpty()) {
                bundle.putBoolean(EX_IS_VALID_BARCODE, false)
            } else {
                if (YLStringUtil.isHalfWidthAlphanumeric(displayValue)) {
                    // Without a completion URL, the barcode and the valid flag are still returned,
                    // just with no EX_BARCODE_COMPLETION.
                    if (!completion.isNullOrEmpty()) {
                        // The placeholder path inserts the raw value, while the append path
                        // encodes it first; for example, a "/" in the value becomes "%2F".
                        val result = if (completion.contains("##BARCODE_URL_REPLACEMENT##")) {
                            // CMS側でUrlEncodeしている場合は二重にならないように
                            completion.replace("##BARCODE_URL_REPLACEMENT##", displayValue)
                        } else {
                            // バーコードのURLをencode　CMSに設定されているURLにバーコードのストリングを追加
                            val encodedUrl = encodeOnce(displayValue)
                            StringBuilder(completion)
                                .append(encodedUrl)
                                .toString()
                        }
                        bundle.putString(EX_BARCODE_COMPLETION, result)
                    }
                    bundle.putString(INTENT_RESULT_BARCODE, displayValue)
                    bundle.putBoolean(EX_IS_VALID_BARCODE, true)
                } else {
                    bundle.putBoolean(EX_IS_VALID_BARCODE, false)
                }
                // Extras are attached only in this non-empty branch.
                result.putExtras(bundle)
            }
            return result
        }

        /**
         * UTF-8 is a charset every Java platform supports, so the fallback to the raw value is not
         * expected to run.
         */
        @JvmStatic
        fun encodeOnce(displayValue: String): String {
            return try {
                URLEncoder.encode(displayValue, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                displayValue
            }
        }

        /**
         * Encodes the already encoded result a second time, so "%" becomes "%25" and then "%2525".
         */
        @JvmStatic
        fun encodeTwice(displayValue: String): String {
            return try {
                URLEncoder.encode(URLEncoder.encode(displayValue, "UTF-8"), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                displayValue
            }
        }
    }

    private var isHistory = false
    private var barcodeCompletion: String? = null

    @Inject
    lateinit var repository: YLBarcodeReaderHistoryRepository

    /**
     * The barcode extra is present only for a valid value, so an invalid read skips history and
     * analytics but still finishes with RESULT_OK.
     */
    fun finishActivity(displayValue: String) {
        val result = createCompletionIntent(displayValue, barcodeCompletion)
        val barcode = result.getStringExtra(INTENT_RESULT_BARCODE)
        barcode?.let {
            // 履歴表示可能かつ YappliバーコードでないかつbarcodeCompletion(CMSに登録されているURL)が存在する場合にバーコードの履歴に追加
            if (isHistory && !YLUri(this@YLBarcodeReaderActivity, barcode).isYappli()) {
                barcodeCompletion?.let {
                    // The save runs on the IO dispatcher in lifecycleScope, and any failure is
                    // only logged, so it never blocks or aborts returning the result.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            repository.save(it, barcode)
                        } catch (e: Throwable) {
                            Log.e(TAG, "barcode history failed : ${e.message}")
                        }
                    }
                }
            }
            AnalyticsManager.sendEventForCodeReaderRead(this@YLBarcodeReaderActivity, barcode)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_reader)
        window.hideStatusBar()

        val barcodeReaderFragment: YLBarcodeReaderFragment
        if (intent != null) {
            barcodeCompletion = intent.getStringExtra(EX_BARCODE_COMPLETION)
            isHistory = intent.getBooleanExtra(EX_HISTORY, false)
            // When extras are missing, the format defaults to QR code, history is off and the
            // fragment receives an empty completion string.
            val formats = intent.getIntExtra(EX_BARCODE_FORMATS, Barcode.FORMAT_QR_CODE)
            barcodeReaderFragment = YLBarcodeReaderFragment.newInstance(formats, isHistory, barcodeCompletion.orEmpty())
        } else {
            barcodeReaderFragment = YLBarcodeReaderFragment()
        }

        // The fragment is placed into R.id.content, replacing whatever is already there.
        supportFragmentManager.beginTransaction().replace(R.id.content, barcodeReaderFragment).commit()
    }
}
