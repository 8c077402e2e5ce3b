/*
 * Runs the app's main screen: it inflates the layout, wires the navigation bar, tab bar, content
 * area and an optional music player, and starts coroutines on lifecycleScope that collect the view
 * model's flows. Launch data (FCM id, notification JSON, referer, deep link URI) travels in the
 * extras that createLaunchIntent copies; onCreate stores it, and onResume shows a notification
 * dialog only after sign-in and activation succeed. The tab bar visibility the screen wants is
 * kept apart from the view's current visibility, so hiding it for the soft keyboard and restoring
 * it on close or pause do not lose it. The music player is added after a resume, slid in from the
 * bottom, and torn down by deleteMusicPlayer or onDestroy.
 */
package li.yapp.sdk.core.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.addSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.OnSoftKeyBoardStateChangeListener
import li.yapp.sdk.core.presentation.extension.removeSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.music.presentation.MusicInterface
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentaion.util.NotificationChannelBuilder
import li.yapp.sdk.features.notification.presentaion.util.NotificationDialogRequestReceiver
import li.yapp.sdk.features.notification.presentaion.util.NotificationPermissionChecker
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.support.YLTangerine

@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {
    companion object {
        const val logTag = "YLMainActivity"
        const val CLASS_NAME_MUSIC_FRAGMENT = "li.yapp.music.presentation.view.YLMusicFragment"
        const val EXTRA_LAUNCHED_FCM_ID = "LAUNCHED_FCM_ID"
        const val EXTRA_LAUNCHED_NOTIFICATION = "LAUNCHED_NOTIFICATION"
        const val INTENT_REFERER = "INTENT_REFERER"

        /**
         * Copies the FCM id, notification JSON, referer and data URI from currentIntent into a
         * fresh intent for this activity. A missing extra is copied as null. SFMC deep link extras
         * are merged last, so any key they share with the copied extras overwrites it.
         */
        fun createLaunchIntent(context: Context, currentIntent: Intent, clearActivityStack: Boolean): Intent {
            val mainIntent = Intent(context, YLMainActivity::class.java).apply {
                putExtra(EXTRA_LAUNCHED_FCM_ID, currentIntent.getParcelableExtra<FcmId>(EXTRA_LAUNCHED_FCM_ID))
                putExtra(EXTRA_LAUNCHED_NOTIFICATION, currentIntent.getStringExtra(EXTRA_LAUNCHED_NOTIFICATION))
                putExtra(INTENT_REFERER, currentIntent.getStringExtra(INTENT_REFERER))
                data = currentIntent.data
                if (clearActivityStack) {
                    // Assigning flags replaces any earlier flags, so the activity starts in a new
                    // task with the old task's activities cleared.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            SFMC.getDeepLink(currentIntent)?.let {
                mainIntent.putExtras(it)
            }
            return mainIntent
        }
    }

    @Inject
    lateinit var activationCodeManager: ActivationManager
    @Inject
    internal lateinit var authRepository: YLAuthRepository
    @Inject
    internal lateinit var authenticationManager: AuthenticationManager
    @Inject
    lateinit var billingManager: BillingManager
    /**
     * Set in onCreate from the launch intent and cleared in onResume after a successful
     * activation, so a launch notification is shown at most once.
     */
    private var pendingFcmId: FcmId? = null
    private var pendingNotification: NotificationItem? = null
    @Inject
    lateinit var gson: Gson
    internal lateinit var binding: ActivityMainBinding

    internal var tabBar: YLTabBar? = null
    /**
     * The visibility last requested through setTabBarVisibility. The keyboard listener and onPause
     * restore the tab bar to this value after it was hidden for the keyboard.
     */
    private var tabBarVisibility = View.VISIBLE

    @JvmField
    var errorSnackbar: Snackbar? = null
    @JvmField
    var pendingJob: Job? = null

    @Inject
    lateinit var notificationChannelBuilder: NotificationChannelBuilder
    @Inject
    lateinit var notificationDialogRequestReceiver: NotificationDialogRequestReceiver
    @Inject
    lateinit var notificationPermissionChecker: NotificationPermissionChecker

    var musicInterface: MusicInterface? = null
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Set when showMusicPlayer starts its work and cleared when the slide-in animation ends. While
     * it is true, a new showMusicPlayer request returns without doing anything.
     */
    var inMusicFragmentAnimation = false

    @Inject
    lateinit var tangerineModule: YLTangerine

    internal val viewModel: YLMainViewModel by viewModels()
    internal val navigationBar by lazy { YLNavigationBar(this) }

    val tabbar: ComposeView get() = binding.tabbar
    /**
     * If a layout pass is pending, the bar is measured now at its current width and with unbounded
     * height, so the height reflects its current content. Otherwise the last measured height is
     * returned.
     */
    val appBarHeight: Int
        get() {
            binding.navigationBarLayout.apply {
                if (isLayoutRequested) {
                    measure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                }
                return measuredHeight
            }
        }

    val tabBarHeight: Int
        get() {
            // Returns 0 until onCreate has created tabBar, so padding and translation derived from
            // it are also 0 until then.
            return tabBar?.getTabBarHeight() ?: 0
        }

    val navigationBarLayout: View get() = binding.navigationBarLayout

    val navigationBarContentContainer: ViewGroup get() = binding.navigationBarContentContainer

    /**
     * When the keyboard opens, the tab bar is hidden only if it is meant to be visible. When the
     * keyboard closes, the view is set back to the stored tabBarVisibility if the two differ.
     */
    private val softKeyboardListener = object : OnSoftKeyBoardStateChangeListener(this) {
        override fun onClosed() {
            if (tabbar.visibility != tabBarVisibility) {
                tabbar.visibility = tabBarVisibility
            }
        }

        override fun onOpened() {
            if (tabBarVisibility == View.VISIBLE)
                tabbar.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setNavigationBarBinding(binding.mainNavigationBarLayout)

        binding.navigationBarLayout.setOnTouchListener(TouchConsumeListener())
        binding.tabbar.setOnTouchListener(TouchConsumeListener())

        // ナビゲーションバーによってcontentの上部制約を変更する
        updateContentConstraints(false)


        tangerineModule.addCustomButton(binding.tangerineIconLayout)

        // Created after the binding is inflated, because the tab bar height and the tab bar view
        // both come from it.
        tabBar = YLTabBar(this)
        viewModel.onActivityCreate()

        // Each collector runs in its own coroutine, so one suspended collection does not block the
        // others. All of them are cancelled with the activity's lifecycle.
        lifecycleScope.launch { setupViewModelFlowCollectorCoroutine() }
        lifecycleScope.launch { tabBarFlowCollectorCoroutine() }
        lifecycleScope.launch { navigationBarFlowCollectorCoroutine() }
        lifecycleScope.launch { TabBarInfoFailureCollector(this@YLMainActivity).collect() }
        lifecycleScope.launch { ErrorScreenFlowCollector(this@YLMainActivity).collect() }

        supportFragmentManager.addFragmentOnAttachListener(FragmentActionBarListener(this))
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The fragment in R.id.content gets the first chance to pop its own back stack. If
                // it is not a FragmentContainerFragment, or pops nothing, this callback is
                // disabled for one dispatch so the next callback or the default behaviour handles
                // the press. Without disabling it, onBackPressed would call this callback again.
                // It is enabled again afterwards so later presses reach it.
                override fun handleOnBackPressed() {
                    val isConsumed = (supportFragmentManager.findFragmentById(R.id.content)
                        as? FragmentContainerFragment)
                        ?.popFirstBackStack() ?: false

                    if (!isConsumed) {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )
        // The Tangerine flag and the permissions already displayed are read first, then the checks
        // run on the main thread. Example: displayed permissions contain only PUSH and Tangerine
        // is off, so checkNotification is false, checkGeoPush is true and Tangerine setup receives
        // true. With Tangerine on, the location check is skipped whatever was displayed.
        lifecycleScope.launch {
            val isTangerineEnabled = tangerineModule.isTangerineEnabled(this@YLMainActivity)
            val displayedPermissions = viewModel.fetchDisplayedPermissions()

            launch(Dispatchers.Main) {

                // Pushと位置情報のパーミッションを確認
                val shouldCheckPushNotification = !displayedPermissions.contains(PermissionManager.Permissions.PUSH)
                val shouldCheckLocation = !displayedPermissions.contains(PermissionManager.Permissions.GEO_PUSH_LOCATION)
                        && !isTangerineEnabled
                notificationChannelBuilder.build()
                notificationPermissionChecker.checkPermissions(
                    permissionManager = permissionManager,
                    checkNotification = shouldCheckPushNotification,
                    checkGeoPush = shouldCheckLocation
                )

                tangerineModule.setup(
                    this@YLMainActivity,
                    permissionManager,
                    !displayedPermissions.contains(PermissionManager.Permissions.TANGERINE))
            }
        }

        addSoftKeyboardStateChangeListener(softKeyboardListener)

        // Handle deep link from the launch intent.
        intent.data?.let {
            // orEmpty passes an empty referer when the extra is absent.
            val referer = intent.extras?.getString(INTENT_REFERER).orEmpty()
            // Only an error result is acted on here, shown as a long snackbar. Any other redirect
            // result is left to executeDeepLink.
            viewModel.executeDeepLink(this, it, referer).let { result ->
                if (result is Router.RedirectResult.Error)
                    makeSnackbar(
                        binding.root,
                        result.errorMessage.get(this@YLMainActivity),
                        Snackbar.LENGTH_LONG
                    ).show()
            }
        }

        // Register deep link process.
        SFMC.fetchDeepLink(this, intent)

        // FCM通知経由で起動された場合、intentにFCM IDが入っている
        pendingFcmId = intent.getParcelableExtra<FcmId>(EXTRA_LAUNCHED_FCM_ID)

        // ダイアログ表示用の通知メッセージがある場合
        intent.getStringExtra(EXTRA_LAUNCHED_NOTIFICATION)?.let { jsonNotification ->
            pendingNotification = gson.fromJson(jsonNotification, NotificationItem::class.java)

        }

        // The account is sent only when authentication is enabled. It runs in its own coroutine,
        // so onCreate does not wait for it.
        if (authenticationManager.isAuthEnabled()) {
            lifecycleScope.launch {
                sendAuthAccountCoroutine()
            }
        }


    }

    /**
     * The background colour is always applied. The background image view is shown and loaded only
     * when the URI differs from Uri.EMPTY, and is hidden otherwise. The progress bar is tinted
     * with the back button colour using SRC_IN, which keeps the drawable's shape and replaces its
     * colour.
     */
    internal fun applyDesignSettings(settings: ApplicationDesignSettings) {
        binding.customBackgroundView.customBackgroundView.setBackgroundColor(settings.background.backgroundColor)
        val customBackgroundImageView = binding.customBackgroundView.customBackgroundImageView
        if (settings.background.backgroundImageUri != Uri.EMPTY) {
            customBackgroundImageView.visibility = View.VISIBLE
            YLGlideSupport.with(this)
                .load(settings.background.backgroundImageUri.toString(), customBackgroundImageView)
        } else {
            customBackgroundImageView.visibility = View.GONE
        }
        binding.progressBar.progressDrawable?.setColorFilter(
            settings.navigationBar.backButtonColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The main navigation bar is made INVISIBLE rather than removed, so it keeps its layout space
     * and can be shown again by resetNavigationBar. Every other child is removed before the new
     * view is added, so at most one replacement bar sits in the container.
     */
    internal fun replaceNavigationBar(view: View) {
        val navigationBarContainer = binding.navigationBarContainer
        // メインのナビゲーションバーは隠し、それ以外は取り除く
        for (childView in navigationBarContainer.children) {
            if (childView.id == binding.mainNavigationBarLayout.root.id) {
                childView.visibility = View.INVISIBLE
            } else {
                navigationBarContainer.removeView(childView)
            }
        }
        navigationBarContainer.addView(view)
    }

    /**
     * Returns early once the activity is destroyed. Otherwise it makes the main bar visible again
     * and removes every replacement view.
     */
    internal fun resetNavigationBar() {
        if (isDestroyed) return
        val navigationBarContainer = binding.navigationBarContainer
        // メインのナビゲーションバーを再表示し、それ以外は取り除く
        for (childView in navigationBarContainer.children) {
            if (childView.id == binding.mainNavigationBarLayout.root.id) {
                childView.visibility = View.VISIBLE
            } else {
                binding.navigationBarContainer.removeView(childView)
            }
        }
    }

    /**
     * Does nothing unless the application is a BaseApplication. Any earlier error snackbar is
     * dismissed first, so only one is shown at a time. The snackbar attaches to the content's
     * first child when that child is a CoordinatorLayout, and to the root otherwise. Its retry
     * action calls onActivityCreate again.
     */
    internal fun showTabBarInfoFailureSnackBar() {
        if (application !is BaseApplication) return
        val binding = binding
        errorSnackbar?.dismiss()
        val snackbarParent = binding.content.getChildAt(0) as? CoordinatorLayout ?: binding.root
        errorSnackbar = makeLoadDataErrorSnackbar(snackbarParent, ErrorType.NetworkError) {
            viewModel.onActivityCreate()
        }
        errorSnackbar?.show()
    }

    /**
     * Google's error notification is shown only for the four result codes listed here. SUCCESS and
     * every other code are ignored.
     */
    private fun checkPlayService() {
        with (GoogleApiAvailability.getInstance()) {
            when (val resultCode = this.isGooglePlayServicesAvailable(this@YLMainActivity)) {
                ConnectionResult.SUCCESS -> {
                    // Play Service使用可能
                }
                ConnectionResult.SERVICE_MISSING,
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                ConnectionResult.SERVICE_DISABLED,
                ConnectionResult.SERVICE_INVALID ->{
                    this.showErrorNotification(this@YLMainActivity, resultCode)
                }
                else -> {
                    // 回復不能なエラー
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are passed on; the result data is not.
        tangerineModule.onActivityResult(requestCode, resultCode)
    }

    /**
     * The music fragment is removed with commitAllowingStateLoss, because by this point the
     * activity state may already be saved and a plain commit could throw. The music reference,
     * Tangerine and the keyboard listener are then released.
     */
    override fun onDestroy() {
        super.onDestroy()

        musicInterface?.stopMusicService()
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let { musicFragment ->
            supportFragmentManager.beginTransaction().remove(musicFragment).commitAllowingStateLoss()
        }
        musicInterface = null

        tangerineModule.release(application)

        removeSoftKeyboardStateChangeListener(softKeyboardListener)
    }

    /**
     * A new intent only registers its deep link with SFMC. Its data URI is not routed through
     * executeDeepLink as it is in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Objects.toString(intent)

        // Register deep link process.
        SFMC.fetchDeepLink(this, intent)
    }

    /**
     * Restores the requested tab bar visibility, so a tab bar hidden for the keyboard is not left
     * hidden when the screen comes back.
     */
    override fun onPause() {
        super.onPause()

        if (tabbar.visibility != tabBarVisibility) {
            tabbar.visibility = tabBarVisibility
        }
    }


    override fun onResume() {
        super.onResume()

        // If the user is not signed in, the app restarts and nothing else runs. If activation
        // fails, the pending FCM id and notification are kept for the next resume. The Play
        // services check and the billing check run whether or not activation succeeds.
        lifecycleScope.launch {
            // 認証確認
            if (!authenticationManager.isSignedIn()) {
                YLRouter.restartApp(this@YLMainActivity)
                return@launch
            }

            // 権限確認
            if (activationCodeManager.activate(activationCodeManager.getActivationCode())) {
                (pendingNotification ?: viewModel.retrieveStartupNotification(pendingFcmId))?.also {
                    YLNotificationDialogFragment.show(this@YLMainActivity, it)
                }
                pendingFcmId = null
                pendingNotification = null

            }
            checkPlayService()
            lifecycleScope.launch { checkBillingCoroutine() }
        }
    }

    /**
     * Lets the fragment shown in R.id.content customize the action bar while it is shown.
     */
    fun observeFragmentActionBarCustomize(fragment: Fragment): Job =
        fragment.observeActionBarCustomize(
            { creator -> observeActionBarCustomizeCoroutine(creator) },
            { overlap -> updateContentConstraints(overlap) }
        )

    fun changeProgress(progress: Int) {
        binding.progressBar.updateProgressWithAnimation(progress)
    }

    fun changeVisibleProgressBar(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * After fading out playback and removing the fragment, the content padding and the tab bar
     * offset are reset to 0, undoing what showMusicPlayer and its animation applied.
     */
    fun deleteMusicPlayer() {
        // 再生を停止
        fadeoutStop()
        // Fragmentを削除
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let { musicFragment ->
            supportFragmentManager.beginTransaction().remove(musicFragment).commit()
        }
        musicInterface = null

        setContentPaddingBottom(0f)
        setTabBarTransitionY(0f)
    }

    /**
     * Starts from a clone of the current constraints, so only the content's top and bottom anchors
     * change. In full screen the content top is tied to the parent top, under the navigation bar;
     * otherwise it sits below the bar. The bottom is always tied to the top of the tab bar.
     */
    fun updateContentConstraints(isFullScreen: Boolean){
        val constraintSet = ConstraintSet().apply {
            clone(binding.main)

            if(isFullScreen){
                connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }else{
                connect(R.id.content, ConstraintSet.TOP, R.id.navigation_bar_layout, ConstraintSet.BOTTOM)
            }

            connect(R.id.content, ConstraintSet.BOTTOM, R.id.tabbar, ConstraintSet.TOP)
        }

        constraintSet.applyTo(binding.main)
    }

    fun fadeoutStop() {
        musicInterface?.fadeoutStop()
    }

    fun isTabBarShown() = binding.tabbar.isShown

    /**
     * The bottom padding is the tab bar height scaled by ratio. Example: a tab bar of 150 px with
     * ratio 0.5 gives 75 px, and ratio 1 gives the full 150 px. Left, top and right padding keep
     * their current values.
     */
    fun setContentPaddingBottom(ratio: Float) {
        binding.content.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                (tabBarHeight * ratio).toInt()
            )
        }
    }

    fun setNavigationBarVisibility(visibility: Int) {
        navigationBarLayout.visibility = visibility
    }

    /**
     * A ratio of 1 moves the tab bar down by its full height, and 0 puts it back in place.
     */
    fun setTabBarTransitionY(ratio: Float) {
        tabbar.translationY = ratio * tabBarHeight
    }

    /**
     * Stores the value as well, so the keyboard listener and onPause restore this visibility and
     * not a temporary one.
     */
    fun setTabBarVisibility(visibility: Int) {
        tabbar.visibility = visibility
        tabBarVisibility = visibility
    }



    fun showMusicPlayer(requestUrl: String) {
        // The observer removes itself on its first onResume, so one call does its work once. If
        // the activity is already resumed when the observer is added, the lifecycle delivers
        // onResume right away.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                lifecycle.removeObserver(this)
                if (inMusicFragmentAnimation) {
                    return
                }
                inMusicFragmentAnimation = true

                // プレイヤーが表示されていれば削除
                deleteMusicPlayer()
                // 例外対応の為、try catchで囲う
                val musicFragment: Fragment? = try {
                    // The fragment is created by class name through reflection. If that fails, the
                    // exception is reported to NewRelic with the request URL, and null is returned
                    // instead of throwing.
                    FragmentFactory().instantiate(
                        classLoader,
                        CLASS_NAME_MUSIC_FRAGMENT
                    ).apply {
                        arguments = Bundle().apply {
                            putString("BUNDLE_REQUEST_URL", requestUrl)
                        }
                    }
                } catch (ex: Exception) {
                    NewRelic.recordHandledException(
                        ex,
                        mapOf(
                            "errorNo" to "202311-116",
                            "data" to requestUrl
                        )
                    )
                    // 例外は発生させない
                    null
                }
                musicFragment ?: return

                // fragmentを設定
                supportFragmentManager.beginTransaction()
                    .replace(R.id.music_player_container, musicFragment)
                    .commit()
                // musicInterface stays null when the fragment does not implement MusicInterface.
                // In that case the later reloadData and fadeoutStop calls do nothing.
                musicInterface = (musicFragment as? MusicInterface)

                binding.musicPlayerContainer.let { musicPlayerContainer ->

                    val mainHeight = binding.root.height
                    // The container is hidden and moved down by the root height, so it starts
                    // fully off screen before the animation begins.
                    musicPlayerContainer.visibility = View.GONE
                    // 画面外に設定
                    musicPlayerContainer.translationY = mainHeight.toFloat()

                    // The animated value runs from 1 to 0 over 300 ms and is passed to
                    // TabBarAnimationUpdateListener together with the container and the root
                    // height. When the animation ends, the content gets the full tab bar height as
                    // bottom padding, the player reloads its data and the in-progress flag is
                    // cleared.
                    val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 300
                        addUpdateListener(
                            TabBarAnimationUpdateListener(
                                musicPlayerContainer,
                                mainHeight,
                                this@YLMainActivity
                            )
                        )
                        addListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animator: Animator) {
                                    musicPlayerContainer.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animator: Animator) {
                                    setContentPaddingBottom(1f)
                                    musicInterface?.reloadData()
                                    inMusicFragmentAnimation = false
                                }
                            }
                        )
                    }
                    animator.start()
                }

            }
        })
    }
}
