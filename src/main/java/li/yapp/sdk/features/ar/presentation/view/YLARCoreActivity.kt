/*
 * Hosts an AR or OCR screen chosen from the launch extras and hands a transition URL back to the
 * caller. onCreate reads the request URL. A URL with a query loads the OCR fragment by class name;
 * otherwise the controller extra picks the snap fragment, also loaded by class name, or the
 * augmented-image fragment. If a class-name load fails, the error is reported to New Relic and a
 * dialog finishes the activity when dismissed. finishActivity is the normal exit and returns
 * RESULT_OK with EX_TRANSITION_URL.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.extension.hideStatusBar

@AndroidEntryPoint
class YLARCoreActivity : Hilt_YLARCoreActivity() {

    companion object {
        /**
         * These classes are resolved at runtime through FragmentFactory; if the class loader
         * cannot find one, instantiate throws and the "not supported" dialog is shown instead.
         */
        const val CLASS_NAME_OCR = "li.yapp.ocr.view.fragment.YLOCRFragment"
        const val CLASS_NAME_AR_SNAP_FRAGMENT = "li.yapp.ar.presentation.view.YLARSnapFragment"
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
        const val EX_CONTROLLER = "EX_CONTROLLER"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_arcore)
        window.hideStatusBar()

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState != null) return

        // A missing request URL ends the launch with an exception rather than a dialog.
        val requestUrl = intent.getStringExtra(EX_REQUEST_URL) ?: throw InvalidParameterException()
        val uri = Uri.parse(requestUrl)
        // For example, a URL ending in "?id=1" has query "id=1" and goes to OCR, while a URL
        // without "?" has a null query and falls through to the controller branch.
        if (uri.query != null) {
            // A query in the request URL selects the OCR screen
            val fragment = try {
                val fragmentFactory = FragmentFactory()
                val className = CLASS_NAME_OCR
                fragmentFactory.instantiate(classLoader, className).apply {
                    arguments = Bundle().apply {
                        putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, requestUrl)
                    }
                }
            } catch (e: Exception) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-115", "data" to requestUrl))
                null
            }

            if (fragment == null) {
                showConfirmMessageDialog(messageId = R.string.arcore_message_not_support_ocr, onDismiss = { finish() })
            } else {
                // The container is empty on first creation, so replace and add below have the same
                // effect.
                supportFragmentManager.commit { replace(R.id.content, fragment) }
            }
        } else {
            // The controller extra is only required when the URL has no query, and it throws if
            // absent.
            val controller = intent.getStringExtra(EX_CONTROLLER) ?: throw InvalidParameterException()
            val fragment = when (controller) {
                "arsnap" -> {
                    try {
                        val fragmentFactory = FragmentFactory()
                        val className = CLASS_NAME_AR_SNAP_FRAGMENT
                        fragmentFactory.instantiate(classLoader, className).apply {
                            arguments = Bundle().apply {
                                putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, requestUrl)
                            }
                        }
                    } catch (e: Exception) {
                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-116", "data" to requestUrl))
                        null
                    }
                }
                else -> {
                    // Any controller value other than "arsnap", unknown ones included, falls back
                    // to augmented images.
                    YLARCoreAugmentedImageFragment.newInstance(requestUrl)
                }
            }

            if (fragment == null) {
                showConfirmMessageDialog(messageId = R.string.arcore_message_not_support_ar, onDismiss = { finish() })
            } else {
                supportFragmentManager.commit { add(R.id.content, fragment) }
            }
        }
    }

    /**
     * Immersive flags are reapplied each time the window gains focus, so the navigation bar is
     * hidden again once focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            // keep screen on
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Puts the URL under EX_TRANSITION_URL in a result intent so the launching screen can read it
     * after this activity closes.
     */
    fun finishActivity(transitionUrl: String) {
        val intent = Intent().apply {
            putExtras(
                Bundle().apply { putString(EX_TRANSITION_URL, transitionUrl) }
            )
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
