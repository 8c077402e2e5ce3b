/*
 * Decides which screen follows the splash and hands the launching intent's data to it. Each time
 * the activity resumes, SplashViewModel.activation reads the intent and returns a Screen. Main and
 * Introduction start their activity and finish the splash. Auth and PreviewYappliAuth keep the
 * splash open and launch through authLauncher, whose result goes to YLAuthActivity.handleResult
 * together with the original intent. On failure, an ActivationErrorException closes the splash,
 * and any other error shows a connection toast.
 */
package li.yapp.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel
import li.yapp.sdk.databinding.ActivitySplashBinding
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.support.SFMC

@AndroidEntryPoint
class YLSplashActivity : Hilt_YLSplashActivity() {

    companion object {
        /**
         * Push launch extras are read from the incoming intent and copied onto the welcome
         * screen's intent.
         */
        const val EXTRA_LAUNCHED_FCM_ID = "LAUNCHED_FCM_ID"
        const val EXTRA_LAUNCHED_NOTIFICATION = "LAUNCHED_NOTIFICATION"
    }

    private val viewModel : SplashViewModel by viewModels()

    /**
     * The title feature is requested before super.onCreate and setContentView, because Android
     * rejects window feature requests once content has been added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature でタイトルバーを消去
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In preview mode the progress bar is removed from the layout, not just hidden.
        if (viewModel.isPreviewYappli) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, activation repeats when the user comes back from the
        // auth screen or after an error toast.
        lifecycleScope.launch {
            viewModel.activation(intent)
                .onSuccess { screen ->
                    when (screen) {
                        SplashViewModel.Screen.Main -> {
                            startActivity(
                                YLMainActivity.createLaunchIntent(
                                    context = this@YLSplashActivity,
                                    currentIntent = intent,
                                    clearActivityStack = !isTaskRoot
                                )
                            )
                            // Finishing removes the splash from the back stack, so Back from the
                            // main screen does not return here.
                            finish()
                        }
                        is SplashViewModel.Screen.Introduction -> {
                            startActivity(
                                YLWelcomeActivity.createStartIntent(
                                    packageContext = this@YLSplashActivity,
                                    links = emptyList(),
                                    skipLoadedLink = screen.doSkipLoadedLinksOnStartup,
                                    showIntroAfterAppLaunched = false
                                ).apply {
                                    // Pushまわりのオプション値を引き継ぐ
                                    putExtra(EXTRA_LAUNCHED_FCM_ID, intent.getParcelableExtra<Parcelable>(EXTRA_LAUNCHED_FCM_ID))
                                    putExtra(EXTRA_LAUNCHED_NOTIFICATION, intent.getStringExtra(EXTRA_LAUNCHED_NOTIFICATION))
                                    // The launching URI is copied unchanged, so the welcome screen
                                    // receives the same deep link data.
                                    data = intent.data

                                    // MCのDeepLinkを運べるようにしとく
                                    SFMC.getDeepLink(intent).let {
                                        if (it != null) {
                                            // Extras from SFMC.getDeepLink are merged only when it
                                            // returns a non-null value.
                                            putExtras(it)
                                        }
                                    }
                                }
                            )
                            finish()
                        }
                        SplashViewModel.Screen.Auth -> {
                            // The splash is not finished here, so authLauncher's callback can
                            // still use the splash's original intent.
                            authLauncher.launch(
                                Intent(this@YLSplashActivity, YLAuthActivity::class.java)
                            )
                        }
                        SplashViewModel.Screen.PreviewYappliAuth -> {
                            // Outside preview mode this branch starts nothing, and only the fade
                            // transition below runs.
                            if (viewModel.isPreviewYappli) {
                                try {
                                    // The activation activity is looked up by name at run time. If
                                    // it is not on the classpath, ClassNotFoundException shows a
                                    // login error toast and the splash stays open.
                                    authLauncher.launch(
                                        @Suppress("UNCHECKED_CAST")
                                        Intent(
                                            this@YLSplashActivity,
                                            Class.forName("li.yapp.preview.view.activity.YLActivationActivity") as Class<out Activity?>,
                                        ).apply {
                                            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                                        }
                                    )
                                } catch (e: ClassNotFoundException) {
                                    Toast.makeText(
                                        this@YLSplashActivity,
                                        getString(R.string.splash_message_preview_login_error),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                    // The fade is applied after every successful branch, including those that
                    // start no activity.
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                .onFailure { t ->
                    if (t is SplashViewModel.ActivationErrorException) {
                        // An activation error closes the splash without a message. Other errors
                        // leave it open, so the next resume tries again.
                        finish()
                    } else {
                        Toast.makeText(
                            this@YLSplashActivity,
                            getString(R.string.boot_connection_error_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        }
    }

    /**
     * The launcher is registered in a property initializer, which runs during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLAuthActivity.handleResult(this@YLSplashActivity, intent, result)
    }
}
