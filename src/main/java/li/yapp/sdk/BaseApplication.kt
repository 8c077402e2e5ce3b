package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.lang.ref.SoftReference
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.setStatusBarColor
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.misc.YLPolaSale
import li.yapp.sdk.support.NewRelicSupport
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLOmni7
import li.yapp.sdk.support.YLRakutenPointCard
import li.yapp.sdk.support.YLRepro

abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ImageLoaderFactory, Configuration.Provider {

    companion object {

        /**
         * Absolute http or https paths pass through unchanged; any other value is treated as a
         * file name under the icon CDN, e.g. "star.png" becomes ".../icon/star.png".
         */
        fun getIconPath(iconPath: String): String {
            return if ((iconPath.startsWith("http:") || iconPath.startsWith("https:"))) {
                iconPath
            } else {
                "https://cdn.example/static/2x/icon/$iconPath"
            }
        }

        @JvmStatic
        private val tag = BaseApplication::class.simpleName ?: ""

        @JvmStatic
        private var instance: BaseApplication? = null

        fun getApplication() : BaseApplication? {
            return instance
        }
    }

    var warningTarget = SnackbarWarningTarget.NONE
    private var currentActivityRef: SoftReference<Activity> = SoftReference(null)
    val config: Map<String, String> get() = applicationDesignSettingsRepository.applicationDesignConfigForCompatibility
    val isPreview: Boolean get() = activationManager.isPreviewYappli
    private var skipBackground: Boolean = false
    private var mainActivityRef: SoftReference<YLMainActivity> = SoftReference(null)
    private val pendingMainActivityRunnables = LinkedList<MainActivityRunnable>()

    @Inject
    internal lateinit var boomerangAppSettings: YLBoomerangAppSettings

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    internal lateinit var reviewDialogManager: ReviewDialogManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var anywhereActivityResultLauncher: AnywhereActivityResultLauncher

    @Inject
    lateinit var newRelicSupport: NewRelicSupport

    fun getConfig(keyString: String): String? {
        return config[keyString]
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Set before anything else so getApplication returns this instance during the setup calls
        // below.
        instance = this

        registerActivityLifecycleCallbacks(this)

        applicationCoroutineScope.launch {
            YLLoggingManager.initialize(this@BaseApplication)
        }

        /* ショートカットの追加・削除 */
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        if (shortcutManager != null) {
            val intent = Intent(this, OssLicensesMenuActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            }

            val shortcut: ShortcutInfo  = ShortcutInfo.Builder(this, "shortcut_licence")
                .setShortLabel(resources.getString(R.string.shortcut_short_label_licence))
                .setLongLabel(resources.getString(R.string.shortcut_long_label_licence))
                .setIcon(Icon.createWithResource(this, R.drawable.icon_license))
                .setIntent(intent)
                .build()
            // Replaces all dynamic shortcuts with just the licence shortcut.
            shortcutManager.dynamicShortcuts = listOf(shortcut)

        }

        // AppsFlyerの処理を開始
        YLAppsFlyer.setup(this)

        // Salesforce Marketing Cloudの初期化
        SFMC.initialize(this)

        // Karteの初期化
        YLKarteTracker.setup(this)

        // 楽天ポイントカードの初期化
        YLRakutenPointCard.initialize(this);

        // 購読者に届かなかった RxJava のエラーを受け取るハンドラ
        RxJavaPlugins.setErrorHandler { }

        /* Repro */
        YLRepro.setup(this)

        /* Omni7 */
        YLOmni7.setup(this);

        // New Relic setup
        newRelicSupport.setup(this)

        // Initialize ActivityResultLauncher
        anywhereActivityResultLauncher.setup(application = this)

        // アプリケーションプロセスライフサイクル監視のセットアップ
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun currentActivity(): Activity? {
        return currentActivityRef.get()
    }

    /**
     * False when there is no current activity, when it is not a ComponentActivity, or when it is
     * below RESUMED.
     */
    val isAppInForeground: Boolean get() {
        return (currentActivityRef.get() as? ComponentActivity)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is YLMainActivity) {
            mainActivityRef = SoftReference(activity)
            // Drains every runnable queued by runOnMainActivity while no main activity was
            // started, in the order they were added; each runs once and is removed from the queue.
            while (!pendingMainActivityRunnables.isEmpty()) {
                pendingMainActivityRunnables.poll()?.run(activity)
            }
        }
    }

    /**
     * Clearing on stop, not destroy, makes runOnMainActivity queue work while the main activity is
     * in the background instead of running it on a stopped screen.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity is YLMainActivity) {
            mainActivityRef = SoftReference(null)
        }
    }

    /**
     * The current activity is tracked from resume rather than start, so it is the one last brought
     * to the front; a soft reference lets it be collected under memory pressure.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        /* スクリーンショット禁止 */
        val previewBanScreenShot = isPreview && PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean(getString(R.string.preference_key_ban_screenshot), false)
        val confBanScreenShot = activity.resources.getBoolean(R.bool.ban_screenshot)
        if (previewBanScreenShot || confBanScreenShot) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Register activity result launcher before each creation completes.
        if (activity is ComponentActivity) {
            YLRouter.registerActivityResultLaunchers(activity)
        }

        // Collection only runs between start and stop and restarts on each start, so every new
        // design setting repaints this activity's status bar while it is visible.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    applicationDesignSettingsUseCase.observe().collect {
                        val topWindow = activity.window
                        topWindow.setStatusBarColor(
                            paintInfo = it.statusBar.backgroundColor,
                            backgroundThemeStyle = it.statusBar.style
                        )
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only clears the reference if the destroyed activity is still the current one, so a newer
        // resumed activity is not lost when an older one is destroyed later.
        if (currentActivityRef.get() == activity) {
            currentActivityRef = SoftReference(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        reviewDialogManager.onApplicationEnterForeground(this)
        // Runs on the process lifecycle scope, so the token update is cancelled if the process
        // lifecycle is destroyed.
        owner.lifecycleScope.launch {
            firebaseCloudMessagingUseCase.updateToken()
        }
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    /**
     * A single skipEnteringBackground call suppresses exactly one process-level stop: the flag is
     * reset here so the next move to the background is handled normally.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (skipBackground) {
            skipBackground = false
            return
        }

        currentActivityRef.get()?.let {
            if (YLPolaSale.isPolaSale(it)) {
                YLPolaSale.onAppBackground(it)
            }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) = Unit

    /**
     * Coil uses this injected loader as the application-wide singleton instead of building its
     * own.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    /**
     * The scope is cancelled first so no launched work outlives the disposed integrations; the
     * instance is cleared last.
     */
    override fun onTerminate() {
        applicationCoroutineScope.cancel()
        YLAppsFlyer.dispose(this)
        YLRepro.dispose(this)
        AnalyticsManager.dispose()
        YLOmni7.dispose()
        YLKarteTracker.dispose()
        newRelicSupport.dispose()
        super.onTerminate()
        instance = null
    }

    /**
     * Runs at once if a main activity is currently started; otherwise the runnable waits until the
     * next YLMainActivity reaches onActivityStarted. Nothing is dropped, so runnables queued while
     * no main activity ever starts stay in the queue.
     */
    fun runOnMainActivity(runnable: MainActivityRunnable) {
        val activity = mainActivityRef.get()
        if (activity != null) {
            runnable.run(activity)
        } else {
            pendingMainActivityRunnables.add(runnable)
        }
    }

    fun skipEnteringBackground() {
        skipBackground = true
    }

    fun getColor(colorKey: String): Int {
        val config = getConfig(colorKey)
        // Returns 0 (fully transparent) when the key is absent; a present value that
        // Color.parseColor cannot read throws IllegalArgumentException.
        return if (config != null) Color.parseColor(config) else 0
    }

    /**
     * Supplies the Hilt worker factory so workers can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

     interface MainActivityRunnable {
         fun run(mainActivity: YLMainActivity)
     }
 }
