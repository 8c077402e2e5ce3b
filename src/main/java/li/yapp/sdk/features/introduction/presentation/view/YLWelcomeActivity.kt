/*
 * Shows the welcome flow before the main screen, choosing each page from the screens that
 * WelcomeActivityViewModel publishes. Links and two flags reach the activity as intent extras
 * written by createStartIntent. They are read lazily and passed to the view model in onCreate.
 * Each screen becomes a fragment in R.id.content_fragment, or closes the activity at the end.
 * Closing always goes through the view model, because finish and back presses do not end the
 * activity directly.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityWelcomeBinding
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * Welcomeページを表示、リンクの導線や権限ダイアログを判定するスプラッシュ相当のActivity
 */
@AndroidEntryPoint
internal class YLWelcomeActivity: Hilt_YLWelcomeActivity() {
    companion object {
        /**
         * ウェルカムビューを起動するためのIntentを生成する
         *
         * @param packageContext 呼び出し元のコンテキスト
         * @param links 取得済みのリンク一覧
         * @param skipLoadedLink リンクデータが取得済みの場合そのまま遷移するか（Welcome画面を表示しない）
         * @param showIntroAfterAppLaunched 遷移先MainActivityが既に起動していて、イントロをはさみ戻ってくるRequestの時はtrue
         *
         * @return 起動用Intent
         */
        fun createStartIntent(
            packageContext: Context,
            links: List<YLLink> = emptyList(),
            skipLoadedLink: Boolean = false,
            showIntroAfterAppLaunched: Boolean = false
        ): Intent {
            val intent = Intent(packageContext, YLWelcomeActivity::class.java)
            // The links travel as a JSON string from the same Gson helper that the links property
            // decodes with, so these three keys must match the ones read below.
            intent.putExtra("BUNDLE_KEY_AVAILABLE_LINKS", YLGsonUtil.gson().toJson(links))
            intent.putExtra("BUNDLE_KEY_SKIP_LOADED_LINK", skipLoadedLink)
            intent.putExtra("BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED", showIntroAfterAppLaunched)
            return intent
        }
    }

    /**
     * These lazy properties read the intent on first access, which happens in onCreate; a missing
     * boolean extra gives false.
     */
    private val showIntroAfterAppLaunched: Boolean by lazy {
        intent.getBooleanExtra("BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED", false)
    }

    //インテントに含まれる利用可能なリンク一覧
    private val links: List<YLLink> by lazy {
        // A missing extra gives an empty list. Intents from createStartIntent always carry the
        // key, with an empty list encoded as JSON.
        if (intent.hasExtra("BUNDLE_KEY_AVAILABLE_LINKS")) {
            YLGsonUtil.gson().fromJson(
                intent.getStringExtra("BUNDLE_KEY_AVAILABLE_LINKS"),
                object : TypeToken<List<YLLink>>() {}.type
            )
        } else {
            emptyList()
        }
    }

    // リンク一覧を読み直すかどうか
    private val skipLoadedLink: Boolean by lazy {
        intent.getBooleanExtra("BUNDLE_KEY_SKIP_LOADED_LINK", false)
    }

    private val viewModel: WelcomeActivityViewModel by viewModels()

    lateinit var binding: ActivityWelcomeBinding

    /**
     * 終了要求はViewModelによる次の画面への遷移に置き換える
     */
    override fun finish() {
        // Any finish call, from this class or from a fragment, asks the view model for the next
        // screen instead of closing. Only returnToMainActivity really closes the activity.
        moveNextScreen()
    }

    /**
     * 次の画面へ遷移する
     */
    fun moveNextScreen() {
        viewModel.moveNextScreen()
    }

    /**
     * Activityのライフサイクルメソッド
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets the links and the flag before the screen observer is attached below.
        viewModel.setup(links, skipLoadedLink)

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each screen value maps to a fragment or to null, and only a non-null fragment replaces
        // the current content.
        viewModel.screen.observe(this) { screen ->
            when (
                val fragment = when (screen) {
                    is WelcomeActivityViewModel.Screen.Web -> YLWelcomeWebFragment.createInstance(screen.pageLinks, screen.permissions)
                    is WelcomeActivityViewModel.Screen.Native -> YLRouter.getFragmentClassWithArgument(this, screen.linkUrl)?.let {
                        // The router result is a pair of a nullable fragment class and its
                        // arguments. A null pair or class yields no fragment, so the current page
                        // stays.
                        it.first?.let { fragmentClass ->
                            supportFragmentManager.fragmentFactory.instantiate(
                                classLoader, fragmentClass.name
                            ).apply {
                                arguments = it.second
                            }
                        }
                    }
                    // The last screen closes the activity and yields null, so no fragment
                    // transaction runs.
                    WelcomeActivityViewModel.Screen.EndOfScreen -> {
                        returnToMainActivity()
                        null
                    }
                    else -> null
                }
            ) {
                null -> {}
                else -> supportFragmentManager.beginTransaction().replace(R.id.content_fragment, fragment).setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit()
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts after it
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldShowTabBarInfoFailureSnackBar.collect {
                    if (it) {
                        showTabBarInfoFailureSnackBar()
                    }
                }
            }
        }

        // 戻る操作を無効化する
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back presses are swallowed, so the user can leave only through the view model's
            // flow.
            override fun handleOnBackPressed() {
                //何もせず処理を終了
            }
        })
    }

    /**
     * データ読み込み失敗時のSnackBarを表示させる
     */
    private fun showTabBarInfoFailureSnackBar() {
        // The snackbar is shown only when the application is a BaseApplication.
        if (application is BaseApplication) {
            // The variable is declared before it is assigned so that the retry lambda can dismiss
            // this same snackbar before downloading again.
            var snackBar: Snackbar? = null
            snackBar = makeLoadDataErrorSnackbar(
                binding.root,
                ErrorType.NetworkError
            ) {
                snackBar?.dismiss()
                viewModel.downloadTabBarInfo()
            }
            snackBar?.show()
        }
    }

    /**
     * Set from the BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED extra that createStartIntent writes.
     */
    val alreadyMainActivityLaunched: Boolean
        get() = showIntroAfterAppLaunched

    /**
     * 既存のMainActivityがいれば遷移、いなければ新規に起動
     */
    fun returnToMainActivity(uri: Uri? = null, referer: String? = null) {
        // When MainActivity is already running, no new one is started and this activity only
        // closes.
        if (!alreadyMainActivityLaunched) {
            intent?.let {
                // The uri and referer are written into this activity's own intent, which is then
                // handed to createLaunchIntent.
                uri?.let { intent.data = it }
                referer?.let { intent.putExtra("INTENT_REFERER",referer) }
            }

            val mainActivityIntent = YLMainActivity.createLaunchIntent(this, intent, true)
            startActivity(mainActivityIntent)
        }
        // This calls super.finish because the overridden finish would only ask the view model for
        // another screen instead of closing.
        super.finish()
    }
}
