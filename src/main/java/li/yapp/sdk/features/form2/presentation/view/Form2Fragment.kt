/*
 * Hosts a multi-step form inside a child fragment container and swaps child screens as the view
 * model's screen LiveData changes. The form id comes from the arguments and is handed to the view
 * model in onCreate. The system back button is routed to the view model, and the screen observer
 * then pops the child back stack. onViewCreated binds the layout, sets up the progress blur and
 * tint, and attaches observers for appearance, state and screen. backgroundImageTarget draws a
 * loaded bitmap center-cropped to the window size into the binding's background image.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

import eightbitlab.com.blurview.RenderScriptBlur

import app.form.view.AppearanceObserver
import app.form.view.ExitScreenRunnable
import app.form.view.ViewStateObserver

import android.view.Gravity
import androidx.transition.Fade
import androidx.transition.Slide

import kotlin.math.max

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.util.binding.setTintColor
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class Form2Fragment : Hilt_Form2Fragment(R.layout.fragment_form2) {
    companion object {
        @JvmStatic
        fun newInstance(id: String): Form2Fragment =
                Form2Fragment().apply {
                    arguments = Bundle().apply {
                        putString("id", id)
                    }
                }
    }

    private var binding: FragmentForm2Binding? = null

    val viewModel: Form2ViewModel by viewModels()

    /**
     * Resolves the id from the "id" argument, or else parses the "link" argument as a YLLink JSON
     * and takes the last path segment of its href, so an href ending in /forms/42 gives "42". It
     * throws if neither key yields a value.
     */
    private val formId: String by lazy {
        arguments?.getString("id")
                ?: arguments?.getString("link")?.let {
                    YLGsonUtil.gson().fromJson(it, YLLink::class.java)?.href?.toUri()?.lastPathSegment
                }
                ?: throw IllegalStateException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy formId here makes missing arguments fail at creation, before any view
        // observers exist.
        viewModel.formId = formId


        // The callback is tied to this fragment's lifecycle and starts enabled only if child
        // entries already exist. Back presses go to moveToPrevScreen instead of popping directly,
        // so navigation stays driven by the screen observer.
        activity?.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(childFragmentManager.backStackEntryCount > 0) {
                    init {
                        // Enable back handling only while the child back stack has entries
                        childFragmentManager.addOnBackStackChangedListener {
                            isEnabled = childFragmentManager.backStackEntryCount > 0
                        }
                    }

                    override fun handleOnBackPressed() {
                        viewModel.moveToPrevScreen(false)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding makes later bitmap callbacks no-ops through their safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor's layout id, so it is bound
        // rather than inflated.
        val binding = FragmentForm2Binding.bind(requireView())
        this.binding = binding
        binding.also {
            // The lifecycle owner lets the data-bound layout observe LiveData from the view model.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        binding.progressBlur.also {
            val mDecorViewGroup = view as ViewGroup

            // The blur samples this fragment's own root view.
            it.setupWith(mDecorViewGroup)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(3f)
                    .setHasFixedTransformationMatrix(true)
        }

        // Falls back to white when the application or the color lookup gives null.
        val color: Int = (BaseApplication.application?.getColor("tableviewcell-text-color") ?: Color.WHITE)
        binding.progressBarBlur.setTintColor(color)
        binding.progressBar.setTintColor(color)

        viewModel.appearance.observe(viewLifecycleOwner, AppearanceObserver(
                binding,
                this
        ))

        this.binding?.let { currentBinding ->
            this.view?.let { currentView ->
                viewModel.state.observe(viewLifecycleOwner, ViewStateObserver(
                        binding = currentBinding,
                        fragment = this,
                        presentedView = currentView
                ))
            }
        }

        this.binding?.let { currentBinding ->
            viewModel.screen.observe(viewLifecycleOwner, object : Observer<Form2ViewModel.Screen> {
                // Seeding with the current value makes the first delivery on observe, which
                // carries that same value, a no-op. A recreated view therefore keeps the children
                // the child manager restored instead of replacing them.
                private var lastScreen: Form2ViewModel.Screen? = viewModel.screen.value
                override fun onChanged(newScreen: Form2ViewModel.Screen) {
                    // Sets the enter transition and replaces the container's child; the caller
                    // decides on the back stack and commits.
                    fun replaceWith(fragment: Fragment, transition: Any): FragmentTransaction {
                        fragment.enterTransition = transition
                        return childFragmentManager.beginTransaction().replace(currentBinding.fragmentContainer.id, fragment)
                    }

                    // Only the screen's class is compared, so a new value of the same type, for
                    // example with a different appearance or page, triggers no transaction.
                    if (lastScreen?.javaClass == newScreen.javaClass) {
                        // 更新しない
                        return
                    }

                    // Clears focus so no input field in the outgoing page keeps it during the
                    // replacement.
                    if (lastScreen is Form2ViewModel.Screen.Input) {
                        this@Form2Fragment.view?.findFocus()?.clearFocus()
                    }

                    when (newScreen) {
                        is Form2ViewModel.Screen.List -> {
                            // When Input was pushed from this list, popping returns to the
                            // existing list fragment instead of building a new one.
                            if (childFragmentManager.backStackEntryCount > 0) {
                                childFragmentManager.popBackStack()
                            } else {
                                replaceWith(
                                        fragment = Form2ListFragment.newInstance(Form2ListFragment.Mode.List, appearance = newScreen.appearance),
                                        transition = Fade()
                                ).commit()
                            }
                        }
                        is Form2ViewModel.Screen.Confirm -> {
                            // Same as the List case; >= 1 here is equivalent to > 0.
                            if (childFragmentManager.backStackEntryCount >= 1) {
                                childFragmentManager.popBackStack()
                            } else {
                                replaceWith(
                                        fragment = Form2ListFragment.newInstance(Form2ListFragment.Mode.Confirm, appearance = newScreen.appearance),
                                        transition = Fade()
                                ).commit()
                            }
                        }
                        is Form2ViewModel.Screen.Input -> {
                            replaceWith(
                                    fragment = Form2InputPagerFragment.newInstance(appearance = newScreen.appearance),
                                    transition = Fade()
                            ).apply { if (newScreen.from != null) addToBackStack(null) }.commit()
                        }
                        is Form2ViewModel.Screen.Complete -> {
                            // Complete is not put on the back stack and slides in from the bottom.
                            replaceWith(
                                    fragment = Form2CompleteFragment.newInstance(newScreen.page, appearance = newScreen.appearance),
                                    transition = Slide(Gravity.BOTTOM)
                            ).commit()
                        }
                        is Form2ViewModel.Screen.Exit -> {
                            // 画面を閉じる
                            val parentFragment = parentFragment
                            // Closing tries the enclosing YLRootFragment's manager first, then
                            // this fragment's own manager, and finishes the activity only when
                            // neither has entries and the activity is not YLMainActivity.
                            if (parentFragment is YLRootFragment && parentFragment.parentFragmentManager.backStackEntryCount > 0) {
                                parentFragment.parentFragmentManager.popBackStack()
                            } else if (parentFragmentManager.backStackEntryCount > 0) {
                                parentFragmentManager.popBackStack()
                            } else if (activity !is YLMainActivity) {
                                activity?.finish()
                            }
                            // A follow-up screen is opened on the main activity only when a next
                            // URL is given, after this screen has been closed.
                            if (newScreen.nextScreenUrl.isNotEmpty()) {
                                BaseApplication.application?.runOnMainActivity(ExitScreenRunnable(newScreen))
                            }
                        }
                    }
                    // Updated after every handled type change so the next emission is compared
                    // with the screen now shown.
                    lastScreen = newScreen
                }

            })
        }
    }

    @JvmField
    internal val backgroundImageTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val d = requireActivity().window.decorView
            // Measurements need a finished layout; otherwise the work waits for the next layout
            // pass.
            if (d.isLaidOut && !d.isLayoutRequested) {
                // Example: a 1080x1920 decor with a 2000x2000 bitmap gives scaleH 0.54 and scaleV
                // 0.96, so scale is 0.96. That gives w 1125 and h 2000, a crop starting at x 437
                // and y 0, which the matrix scales back to 1080x1920.
                val scaleH = d.width.toFloat() / resource.width
                val scaleV = d.height.toFloat() / resource.height
                val scale = max(scaleH, scaleV)
                val w = (d.width / scale).toInt()
                val h = (d.height / scale).toInt()
                val o = Bitmap.createBitmap(resource, (resource.width - w) / 2, (resource.height - h) / 2, w, h)
                binding?.backgroundImage?.setImageBitmap(o)
                val m = Matrix()
                m.postScale(scale, scale)
                binding?.backgroundImage?.imageMatrix = m
            } else {
                d.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it run only once.
                        v.removeOnLayoutChangeListener(this)
                        val scaleH = v.width.toFloat() / resource.width
                        val scaleV = v.height.toFloat() / resource.height
                        val scale = max(scaleH, scaleV)
                        val w = (v.width / scale).toInt()
                        val h = (v.height / scale).toInt()
                        val o = Bitmap.createBitmap(resource, (resource.width - w) / 2, (resource.height - h) / 2, w, h)
                        binding?.backgroundImage?.setImageBitmap(o)
                        val m = Matrix()
                        m.postScale(scale, scale)
                        binding?.backgroundImage?.imageMatrix = m
                    }
                })
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Drops the bitmap so the view no longer draws a resource Glide has released.
            binding?.backgroundImage?.setImageBitmap(null)
        }
    }
}
