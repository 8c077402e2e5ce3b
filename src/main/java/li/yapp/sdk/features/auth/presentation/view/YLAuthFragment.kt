/*
 * Runs an animated sign-in screen: a splash fades into a log-in form whose fields slide into
 * place, and the screen can switch between the log-in form, a forgotten-password form and a
 * mail-sent panel. All screen state lives in LiveData on a view model shared with the activity, so
 * every animator writes alpha, visibility and margin values into the view model instead of
 * touching views. onViewCreated resets that state, binds the layout and registers the fragment as
 * the view model's LoginCallback, whose methods run the transitions. The Compose buttons at the
 * bottom of the file read the same LiveData through observeState, so they and the data-bound
 * layout change together.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.LargeTextButton
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The layout id given to the constructor is inflated by the Fragment itself, so onViewCreated only
 * binds the existing view.
 */
@AndroidEntryPoint
class YLAuthFragment : Hilt_YLAuthFragment(R.layout.fragment_auth)
    , YLAuthViewModel.LoginCallback {

    companion object {
        private val TAG = YLAuthFragment::class.simpleName

        fun newInstance() = YLAuthFragment()
    }

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; callbacks read it with ?. so
     * they do nothing to the views when no view exists.
     */
    private var binding: FragmentAuthBinding? = null
    /**
     * Scoped to the activity, so its values outlive this fragment's view; that is why
     * onViewCreated resets them all.
     */
    private val viewModel: YLAuthViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is registered in onViewCreated but only cleared here, so it can still be
        // invoked between onDestroyView and onDestroy, when binding is null.
        viewModel.setLoginCallback(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers derive each clear or show icon from its field: a null or empty string
        // gives GONE, anything else VISIBLE.
        viewModel.inputId.observe(viewLifecycleOwner) { inputId ->
            viewModel.idDeleteVisibility.value = if (inputId.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.inputPassword.observe(viewLifecycleOwner) { inputPassword ->
            viewModel.passwordShowIconVisibility.value = if (inputPassword.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.inputEmail.observe(viewLifecycleOwner) { inputEmail ->
            viewModel.emailDeleteVisibility.value = if (inputEmail.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // true removes the transformation so the password shows as plain text; false or null masks
        // it. The observer fires only once the view lifecycle is started, after this method has
        // assigned the binding.
        viewModel.isShowPassword.observe(viewLifecycleOwner) { isShowPassword ->
            binding?.passwordInput?.transformationMethod =
                if (isShowPassword == true) null else PasswordTransformationMethod.getInstance()
        }

        val logoInMiddleMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)

        // Puts every value into the splash state. Field margins start shifted up by the logo
        // margin, e.g. an id label dimen of 300 px with a logo margin of 200 px starts at 100 px,
        // and startInitAnimation adds the 200 px back.
        viewModel.apply {
            splashContainerVisibility.value = View.VISIBLE
            splashContainerAlpha.value = 1.0f
            inputContainerVisibility.value = View.GONE
            inputContainerAlpha.value = 0.0f
            logoText.value = ""
            logoMarginTop.value = 0
            idLabelMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_id_label_margin_top
            ) - logoInMiddleMarginTop
            inputId.value = ""
            idDeleteVisibility.value = View.GONE
            idInputMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_id_input_margin_top
            ) - logoInMiddleMarginTop
            idUnderlineMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_id_underline_margin_top
            ) - logoInMiddleMarginTop
            idVisibility.value = View.VISIBLE
            passwordLabelMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_password_label_margin_top
            ) - logoInMiddleMarginTop
            inputPassword.value = ""
            passwordShowIconVisibility.value = View.GONE
            isShowPassword.value = false
            passwordInputMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_password_input_margin_top
            ) - logoInMiddleMarginTop
            passwordUnderlineMarginTop.value = resources.getDimensionPixelSize(
                R.dimen.auth_password_underline_margin_top
            ) - logoInMiddleMarginTop
            passwordVisibility.value = View.VISIBLE
            loginButtonColor.value = 0
            loginEnabled.value = false
            inputAlpha.value = 0.0f
            forgetContainerVisibility.value = View.GONE
            forgetContainerAlpha.value = 0.0f
            sendMailContainerVisibility.value = View.VISIBLE
            sendMailContainerAlpha.value = 1.0f
            inputEmail.value = ""
            emailDeleteVisibility.value = View.GONE
            sendEnabled.value = false
            sendButtonColor.value = 0
            sendMailCompleteContainerVisibility.value = View.GONE
            sendMailCompleteContainerAlpha.value = 0.0f
            loadingVisibility.value = View.GONE
            // Starts in LOGIN; showForgetIdPassword and showLogin switch the mode only when their
            // fade ends.
            mode = YLAuthViewModel.Mode.LOGIN
            loginButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
            sendButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
            // Registered after the reset so any callback starts from the splash state set above.
            setLoginCallback(this@YLAuthFragment)
        }
        val binding = FragmentAuthBinding.bind(view)
        binding?.apply {
            viewModel = this@YLAuthFragment.viewModel
            lifecycleOwner = this@YLAuthFragment.activity
            // Each ComposeView gets its button; the label text is read once here, while the
            // enabled state and colours are observed inside the composable.
            viewModel?.let { v ->
                val loginText = resources.getText(R.string.auth_text_login).toString()
                loginButton.setContent { LoginButtonContent(loginText, v) }
                val forgottenText = resources.getText(R.string.auth_title_forgotten).toString()
                forgetLabel.setContent { ForgetButtonContent(forgottenText, v) }
                val sendMailText = resources.getText(R.string.auth_text_forgotten_send_mail).toString()
                forgetSendMailButton.setContent { SendButtonContent(sendMailText, v) }
            }
        }
        this.binding = binding
    }

    /**
     * Runs at the start of every panel switch: moving focus to the container takes it off the text
     * fields before the keyboard is hidden.
     */
    override fun releaseFocus() {
        binding?.container?.requestFocus()
        hideSoftwareKeyboard()
    }

    /**
     * Hides the keyboard through both the id and password field windows; does nothing when the
     * fragment has no context or no binding.
     */
    override fun hideSoftwareKeyboard() {
        context?.run {
            binding?.let { binding ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                    hideSoftInputFromWindow(binding.idInput.windowToken, 0)
                    hideSoftInputFromWindow(binding.passwordInput.windowToken, 0)
                }
            }
        }
    }

    /**
     * Two phases played one after the other: after a 1000 ms delay, a 1000 ms linear crossfade
     * from splash to form, then a 1000 ms eased slide and fade-in of the fields, about 3000 ms in
     * all.
     */
    override fun startInitAnimation() {
        val fadeOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            startDelay = 1000L
            duration = 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // At value 0.25 the splash is at alpha 0.75 and the form at 0.25; the form is made
                // visible at the start and the splash is removed at the end.
                viewModel.splashContainerAlpha.value = 1.0f - value
                viewModel.inputContainerAlpha.value = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewModel.inputContainerVisibility.value = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.splashContainerVisibility.value = View.GONE
                }
            })
        }

        val logoInMiddleMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // The same dimen is subtracted from itself, so this range is 0 and the logo margin simply
        // equals the offset, going from 0 to the logo margin.
        val logoMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top) - logoInMiddleMarginTop
        // Each range equals the starting margin set in onViewCreated, so adding the full offset
        // restores the dimen value.
        val idLabelMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - logoInMiddleMarginTop
        val idInputMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - logoInMiddleMarginTop
        val idUnderlineMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - logoInMiddleMarginTop
        val passwordLabelMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - logoInMiddleMarginTop
        val passwordInputMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - logoInMiddleMarginTop
        val passwordUnderlineMarginTopRange = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - logoInMiddleMarginTop
        // Keeps the fields hidden during the crossfade; they fade in only in the second phase.
        viewModel.inputAlpha.value = 0.0f
        // Shifts the logo and the input fields down by the logo margin while fading the inputs in
        val fieldsAnimator = ValueAnimator.ofFloat(0.0f, logoInMiddleMarginTop.toFloat()).apply {
            duration = 1000L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The offset is truncated to whole pixels. With a logo margin of 200 px and value
                // 100.6, the offset is 100, an id label starting at 100 reaches 200 of its final
                // 300, and inputAlpha is 0.503; at value 200 every margin is back at its dimen and
                // alpha is 1.
                val offset = value.toInt()
                viewModel.apply {
                    logoMarginTop.value = logoMarginTopRange + offset
                    idLabelMarginTop.value = idLabelMarginTopRange + offset
                    idInputMarginTop.value = idInputMarginTopRange + offset
                    idUnderlineMarginTop.value = idUnderlineMarginTopRange + offset
                    passwordLabelMarginTop.value = passwordLabelMarginTopRange + offset
                    passwordInputMarginTop.value = passwordInputMarginTopRange + offset
                    passwordUnderlineMarginTop.value = passwordUnderlineMarginTopRange + offset
                    inputAlpha.value = value / logoInMiddleMarginTop
                }
            }
        }

        // playSequentially starts the slide only after the crossfade has ended, delay included.
        AnimatorSet().apply { playSequentially(fadeOutAnimator, fieldsAnimator);start() }
    }

    /**
     * Crossfades from the forgotten-password panel back to the form in 200 ms. At the end it also
     * restores the send-mail form and hides its completion panel, so the next visit to the
     * forgotten-password panel shows the form again.
     */
    override fun showLogin() {
        releaseFocus()
        val forgetFadeOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                viewModel.forgetContainerAlpha.value = 1.0f - value
                viewModel.inputContainerAlpha.value = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewModel.apply {
                        inputContainerVisibility.value = View.VISIBLE
                    }
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.apply {
                        forgetContainerVisibility.value = View.GONE
                        sendMailContainerVisibility.value = View.VISIBLE
                        sendMailContainerAlpha.value = 1.0f
                        sendMailCompleteContainerVisibility.value = View.GONE
                        sendMailCompleteContainerAlpha.value = 0.0f
                        mode = YLAuthViewModel.Mode.LOGIN
                        // shouldBlock is cleared only in onAnimationEnd, so it keeps whatever
                        // value it held for the whole 200 ms fade.
                        shouldBlock = false
                    }
                }
            })
        }
        forgetFadeOutAnimator.start()
    }

    /**
     * Mirrors showLogin: the forgotten-password panel is made visible before the fade and the form
     * is removed after it. Mode becomes FORGET only once the fade ends.
     */
    override fun showForgetIdPassword() {
        releaseFocus()
        val forgetFadeOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                viewModel.inputContainerAlpha.value = 1.0f - value
                viewModel.forgetContainerAlpha.value = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewModel.apply {
                        forgetContainerVisibility.value = View.VISIBLE
                    }
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.apply {
                        inputContainerVisibility.value = View.GONE
                        mode = YLAuthViewModel.Mode.FORGET
                        shouldBlock = false
                    }
                }
            })
        }
        forgetFadeOutAnimator.start()
    }

    /**
     * Swaps the send-mail form for its completion panel inside the forgotten-password panel in 200
     * ms. The mode stays as it is, and showLogin later restores both panels.
     */
    override fun showSendMailComplete() {
        releaseFocus()
        val sendMailFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                viewModel.sendMailContainerAlpha.value = 1.0f - value
                viewModel.sendMailCompleteContainerAlpha.value = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewModel.apply {
                        sendMailCompleteContainerVisibility.value = View.VISIBLE
                    }
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.apply {
                        sendMailContainerVisibility.value = View.GONE
                        shouldBlock = false
                    }
                }
            })
        }
        sendMailFadeInAnimator.start()
    }
}

/** The log-in button; enabled state and colours follow the view model. */
@Composable
private fun LoginButtonContent(text: String, viewModel: YLAuthViewModel) {
    // observeState gives null until the LiveData has a value; a null enabled state is treated as
    // disabled, and a null colour is passed through as null rather than converted.
    val enabled = viewModel.loginEnabled.observeState()
    val textColor = viewModel.loginButtonTextColor.observeState()
    val backgroundColor = viewModel.loginButtonColor.observeState()
    LargeTextButton(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        text = text,
        textColor = textColor?.let { Color(it) },
        enabled = enabled ?: false,
        backgroundColor = backgroundColor?.let { Color(it) },
        onClick = viewModel::onLoginClick,
    )
}

/** The link to the forgotten-password form. */
@Composable
private fun ForgetButtonContent(text: String, viewModel: YLAuthViewModel) {
    // Has no observed state: fixed white text and always clickable.
    SmallTextButton(
        text = text,
        textColor = Color.White,
        onClick = viewModel::onForgetClick,
    )
}

/** The send button of the forgotten-password form. */
@Composable
private fun SendButtonContent(text: String, viewModel: YLAuthViewModel) {
    val enabled = viewModel.sendEnabled.observeState()
    val textColor = viewModel.sendButtonTextColor.observeState()
    val backgroundColor = viewModel.sendButtonColor.observeState()
    LargeTextButton(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        text = text,
        textColor = textColor?.let { Color(it) },
        enabled = enabled ?: false,
        backgroundColor = backgroundColor?.let { Color(it) },
        onClick = viewModel::onSendClick,
    )
}

/** The LiveData's latest value, recomposing when it changes while the screen is started. */
@Composable
private fun <T> LiveData<T>.observeState(): T? {
    // The state is seeded with the LiveData's current value, so the first composition shows it
    // without waiting for the observer. remember is keyed on the LiveData, so a different instance
    // starts from its own value.
    val owner = LocalLifecycleOwner.current
    val state = remember(this) { mutableStateOf(value) }
    // Keyed on both the LiveData and the lifecycle owner: when either changes, or the composable
    // leaves, the old observer is removed before a new one is added, so observers never pile up.
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}
