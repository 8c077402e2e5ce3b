/*
 * Shows the point card. Its view model is created from the card URL and from where the screen
 * sits, and the data-bound layout observes the view model's state, screen and brightness. A child
 * fragment fills the card's content area. The card is fetched again on every resume and whenever a
 * bottom sheet is destroyed after reporting a redirect, and the brightness is reset on every
 * pause. Links chosen in a full-screen page come back through an activity result and are routed
 * from here.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.model.gson.YLLink
import pointcard.observers.ObserveModeContinuation
import pointcard.observers.PointCardScreenObserver
import pointcard.observers.PointCardStateObserver

/**
 * ポイントカード画面: the member's card with its code and points, brighter while shown; the log-in
 * when the member is not logged in.
 */
@AndroidEntryPoint
class YLPointCardFragment : Hilt_YLPointCardFragment() {

    companion object {
        /**
         * Extra key of the full-screen result; its value is a YLLink written as JSON.
         */
        const val RESULT_LINK = "link"
    }

    internal lateinit var repository: YLPointCardRepository
    lateinit var cookieManager: CookieManager

    /**
     * The factory receives the card URL and the tab bar and scroll menu flags only when the view
     * model is first created; later accesses reuse that view model.
     */
    val viewModel: YLPointCardViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLPointCardViewModel.Factory> { factory ->
                factory.create(pointCardUrl(), isTabBarChild(), isScrollMenuChild())
            }
        }
    )

    /**
     * Non-null only between onCreateView and onDestroyView; other classes may read it, but only
     * this fragment sets it.
     */
    var viewBinding: FragmentPointCardBinding? = null
        private set

    var fullScreenLauncher: ActivityResultLauncher<Intent>? = null
        private set

    /**
     * Whether the log-in sheet was opened during this visit; it keeps handleNotLoggedIn from
     * opening the sheet a second time.
     */
    private var loginShown = false

    /** The card's address: given by the router, else the link the screen was opened from. */
    private fun pointCardUrl(): String = args.getString(YLRouter.BUNDLE_REQUEST_URL) ?: tabbarLink.href

    /** Whether this card is a tab of the tab bar (it then has no close button). */
    fun isTabBarChild(): Boolean = args.getBoolean(YLRouter.BUNDLE_IS_IN_TAB_BAR, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab bar adds this same fragment again when its tab is selected again: a new visit.
        loginShown = false
        // Registered in onCreate, because a result launcher must be registered before the fragment
        // is started.
        fullScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val link = result.data?.getStringExtra(RESULT_LINK)
            // Only an OK result with a non-empty link is routed; a cancelled page, or one without
            // a link, changes nothing.
            if (result.resultCode == Activity.RESULT_OK && !link.isNullOrEmpty()) {
                val ylLink = YLGsonUtil.gson().fromJson(link, YLLink::class.java)
                YLRouter.redirectToUrl(this, ylLink.href, force = true)
            }
        }
        // The log-in sheet closed: the member may have logged in there, so the card is asked for again, once the
        // sheet is gone: its page's pause sets the window back to the device's brightness, the card's answer to full.
        parentFragmentManager.setFragmentResultListener(YLFragmentBaseBottomSheetDialog.REQUEST_KEY_REDIRECT_TRANSITION, this) { _, _ ->
            parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Waits for the next destroyed fragment that is a bottom sheet dialog; other
                // fragments destroyed in the meantime are ignored, and the callback stays
                // registered.
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f !is YLFragmentBaseBottomSheetDialog) return
                    // Unregistered before reloading, so that one redirect result leads to exactly
                    // one reload.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    reloadData()
                }
            }, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPointCardBinding.inflate(inflater, container, false)
        // Lets the data-bound layout observe the view model's LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewBinding = binding
        // The click only reaches the view model; the screen is left once the motion layout reaches
        // end_close.
        binding.close.setOnClickListener { viewModel.onCloseClick() }
        // Closing plays end_open to end_close, then leaves the screen.
        binding.root.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.end_close) onPopBackStackWithHook()
            }
        })
        // On recreation the child fragment manager restores the content fragment, so it is added
        // only the first time.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.cardContentContainer.id, YLPointCardContentFragment.newInstance())
                .commit()
        }
        viewModel.state.observe(viewLifecycleOwner, PointCardStateObserver(binding, this))
        viewModel.screen.observe(viewLifecycleOwner, PointCardScreenObserver(this))
        // BRIGHT passes 1 to switchBrightness and every other state passes 0; nothing happens
        // while the fragment is detached.
        viewModel.brightness.observe(viewLifecycleOwner) { state ->
            activity?.let { YLBrightness.switchBrightness(it, if (state == YLPointCardViewModel.BrightnessState.BRIGHT) 1 else 0) }
        }
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveModeContinuation(this@YLPointCardFragment) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen fetches the card again.
        reloadData()
    }

    override fun onPause() {
        // Called before super.onPause, on every pause.
        viewModel.resetBrightness()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared so that applyAppearance, which checks for null, stops touching the destroyed
        // view.
        viewBinding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        // The view model receives the current screen density with each reload.
        viewModel.reloadData(resources.displayMetrics.density)
    }

    fun applyAppearance(appearance: PointCardLayout.Appearance) {
        val binding = viewBinding ?: return
        binding.root.setBackgroundColor(appearance.backgroundColor)
        binding.card.setCardBackgroundColor(appearance.cardColor)
        // An empty card image URL clears the image view rather than leaving an earlier image in
        // place.
        if (appearance.cardImageUrl.isNotEmpty()) {
            binding.designConfigImage.setBlur(appearance.blur, appearance.cardImageUrl)
        } else {
            binding.designConfigImage.loadImage(null as String?)
        }
    }

    /** Not logged in: the log-in page is opened once per visit of the screen. */
    fun handleNotLoggedIn(authInfo: PointCardLayout.AuthenticationInfo) {
        if (loginShown) return
        showLogin(authInfo)
    }

    fun showLogin(authInfo: PointCardLayout.AuthenticationInfo) {
        // Nothing opens without a URL or while the fragment is detached; loginShown then stays
        // false, so a later call can still open the sheet.
        if (authInfo.loginUrl.isEmpty() || !isAdded) return
        loginShown = true
        val dialog = YLFragmentBaseBottomSheetDialog.newInstance(authInfo.loginUrl)
        dialog.show(parentFragmentManager, dialog.tag)
    }

    fun showMessage(mode: YLPointCardViewModel.Mode) {
        val activity = activity ?: return
        // The snackbar is anchored to the parent fragment's view when there is one, and to this
        // fragment's view otherwise; without either view it is skipped.
        val view = parentFragment?.view ?: view ?: return
        // A cached card gets a load-error snackbar whose action reloads the card; a message gets a
        // plain snackbar shown for the long duration.
        when (mode) {
            is YLPointCardViewModel.Mode.Cache ->
                activity.makeLoadDataErrorSnackbar(view, mode.errorType) { reloadData() }?.show()
            is YLPointCardViewModel.Mode.Message ->
                com.google.android.material.snackbar.Snackbar.make(view, mode.text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
        }
    }
}
