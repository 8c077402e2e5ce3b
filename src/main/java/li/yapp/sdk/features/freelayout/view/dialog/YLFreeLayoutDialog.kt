/*
 * Shows a feed in a full-screen, transparent dialog as a flexbox grid of cells, with a close
 * button on top. newInstance stores the feed as JSON in the arguments, onCreateDialog parses it
 * back and builds the list, and onActivityCreated later sends screen tracking from the same feed.
 * The view model, built with this dialog as its callback, calls redirect and the keyboard methods.
 * redirect publishes a click event, and the collector started in onResume answers it by dismissing
 * the dialog. The cancelled flag set there is then reported by onPause as a close event.
 */
package li.yapp.sdk.features.freelayout.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.TintContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsCategory
import li.yapp.sdk.core.presentation.extension.executeWithWindowSize
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFreelayoutBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent
import li.yapp.sdk.event.YLFreeLayoutClickEvent
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.domain.usecase.YLFreeLayoutUseCase
import li.yapp.sdk.features.freelayout.view.RecycledViewSingleton
import li.yapp.sdk.features.freelayout.view.YLBioAdapter
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

@AndroidEntryPoint
class YLFreeLayoutDialog : Hilt_YLFreeLayoutDialog(), YLFreeLayoutViewModel.Callback{

    /**
     * Evaluated once. It is null if no activity is attached at first access, and that null is then
     * kept. The factory gets this dialog as its callback, which is how the view model reaches
     * redirect and the keyboard methods.
     */
    private val viewModel: YLFreeLayoutViewModel? by lazy {
        activity?.application?.let { app ->
            val factory = YLFreeLayoutViewModel.Factory(YLFreeLayoutUseCase(searchBarHistoryRepository), this@YLFreeLayoutDialog)
            ViewModelProvider(this@YLFreeLayoutDialog, factory as ViewModelProvider.Factory).get(YLFreeLayoutViewModel::class.java)
        }
    }

    /**
     * Hilt injects this before the lazy view model first reads it to build the use case.
     */
    @Inject lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    @Inject lateinit var exoPlayerInstancePool: ExoPlayerInstancePool
    /**
     * Kept so the adapter is reused when the dialog is rebuilt instead of being created again.
     */
    private var adapter: YLBioAdapter? = null

    /**
     * Parsed from the arguments in onCreateDialog. onActivityCreated and redirect read it
     * afterwards.
     */
    private var feed: YLBioJSON.Feed? = null

    /**
     * Set by closeDialog just before dismissal, so the pause that follows reports whether the
     * click was cancelled.
     */
    private var cancelled: Boolean = false

    /**
     * Only the currently focused view is handled. An autocomplete field first gets the done
     * action, and the keyboard is then hidden for whatever view has focus.
     */
    override fun historyItemClick() {
        val activity = activity ?: return
        activity.currentFocus?.let { view ->
            if (view is YLAutoCompleteTextView) {
                view.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            hideSoftwareKeyboard(view)
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        // AppCompat may wrap the view's context in a TintContextWrapper, so it is unwrapped to
        // reach the Activity. Any other non-Activity context ends the method.
        val baseContext = searchView.context.let { if (it is TintContextWrapper) it.baseContext else it }
        if (baseContext !is Activity) return
        val imm = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The application window token is tried only when hiding through the view's own window
        // token reported success.
        if (imm.hideSoftInputFromWindow(searchView.windowToken, 0)) {
            imm.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState.toString()
        dialog?.window?.let { dialogWindow ->
            dialog?.window?.attributes?.let { lp ->
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // lp.width is set only inside this block, while lp.height is always set.
                activity?.executeWithWindowSize {
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
            // The attributes are assigned back so the window applies the changed layout params.
            dialogWindow.attributes = dialog?.window?.attributes
        }

        activity?.let { activity ->
            feed?.run {
                // A missing analytics event is filled in with one named after the feed title, so
                // the screen tracking below has a screen name.
                if (analytics == null) {
                    analytics = YLAnalyticsEvent().apply {
                        screenName = this@run.title
                    }
                }
                // The screen name and the feed id are sent. This relies on feed having been parsed
                // in onCreateDialog, which runs earlier in the dialog fragment's lifecycle.
                AnalyticsManager.sendScreenTrackingForPopupBio(activity, analytics?.screenName, this.id)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { activity ->
            Dialog(activity).let { dialog ->
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCanceledOnTouchOutside(false)

                dialog.window?.let { dialogWindow ->
                    dialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                // With no FEED argument the string is null, so Gson yields null and every later
                // feed step is skipped.
                feed = YLGsonUtil.gson().fromJson(arguments?.getString(FEED), YLBioJSON.Feed::class.java)

                DialogFreelayoutBinding.inflate(dialog.layoutInflater).let { binding ->
                    dialog.setContentView(binding.root)
                    activity.executeWithWindowSize {
                        // The same dimension is used for both side margins.
                        val horizontalDp = resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin)
                        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            leftMargin = horizontalDp.toInt()
                            rightMargin = leftMargin
                        }
                    }

                    val bioAdapter = adapter ?: YLBioAdapter(dialog.context, exoPlayerInstancePool).also { adapter = it }

                    binding.recyclerView.let { recyclerView ->
                        (feed?.entry?.takeIf { it.isNotEmpty() })?.let {
                            recyclerView.setBackgroundColor(it.first().getCategoryAppearance(recyclerView.context).backgroundColor)
                        } ?: run {
                            recyclerView.setBackgroundColor(Color.WHITE)
                        }

                        recyclerView.isVerticalScrollBarEnabled = false
                        recyclerView.isHorizontalScrollBarEnabled = false

                        // A recycled view pool shared through the singleton lets views be reused
                        // across lists.
                        recyclerView.setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(recyclerView.context))

                        // Cells are laid out left to right in rows, wrap onto new rows, and are
                        // packed toward the start.
                        FlexboxLayoutManager(activity).apply {
                            flexDirection = FlexDirection.ROW
                            flexWrap = FlexWrap.WRAP
                            justifyContent = JustifyContent.FLEX_START
                            isAutoMeasureEnabled = true
                        }.also {
                            recyclerView.layoutManager = it
                        }
                        recyclerView.adapter = bioAdapter

                        recyclerView.viewTreeObserver.addOnPreDrawListener(
                            object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    // The listener removes itself, so the centering runs only on
                                    // the first pre-draw.
                                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                                    val lastChild =
                                        if (binding.recyclerView.childCount > 0) binding.recyclerView.getChildAt(
                                            binding.recyclerView.childCount - 1
                                        ) else null
                                    (recyclerView.parent as? ViewGroup)?.let { parent ->
                                        val topMargin = (recyclerView.layoutParams as FrameLayout.LayoutParams).topMargin
                                        val bottomMargin = (recyclerView.layoutParams as FrameLayout.LayoutParams).bottomMargin
                                        // Half the leftover height pads the top and the bottom.
                                        // For example, a parent height of 1000 with margins of 20
                                        // and 20 and a last child bottom of 560 gives (1000 - 40 -
                                        // 560) / 2 = 200. When the content is taller, the value
                                        // goes negative and is clamped to 0.
                                        val padding = maxOf((parent.height - topMargin - bottomMargin - (lastChild?.bottom ?: 0)) / 2, 0)
                                        parent.setPadding(0, padding, 0, padding)
                                    }
                                    // Returning true lets this frame draw with the new padding.
                                    return true
                                }
                            }
                        )
                    }

                    // Cells are submitted only when both the entries and the view model exist.
                    feed?.entry?.let { entries ->
                        viewModel?.let { vm ->
                            bioAdapter.submitList(vm.makeCells(activity, entries))
                        }
                    }

                    // The Compose close button dismisses the dialog through a method reference.
                    binding.composeView.setContent {
                         PopupCloseButton(
                             modifier = Modifier
                                 .clickable(onClick = ::dismiss)
                         )
                    }
                }

                // This dialog is returned when an activity is present. Otherwise the superclass
                // builds the default dialog below.
                return dialog
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    private suspend fun closeDialog(ignorePause: Boolean) {
        // Dismissal runs on the main thread because the events that trigger it may arrive from
        // another dispatcher.
        withContext(Dispatchers.Main) {
            cancelled = ignorePause
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()

        // Blocks the calling thread until the close event, carrying the last cancelled value, has
        // been produced.
        runBlocking {
            EventSingleton.closedFreeLayoutDialog.produceEvent(YLCloseFreeLayoutDialogEvent(cancelled))
        }
    }

    override fun onResume() {
        super.onResume()

        // Collection is suspended while the fragment is not resumed. Each click event dismisses
        // the dialog, with the event's cancelled flag passed on.
        lifecycleScope.launchWhenResumed {
            EventSingleton.clickedFreeLayout.events.collect {
                closeDialog(ignorePause = it.isCancelled)
            }
        }
    }

    override fun redirect(link: YLLink) {
        link.toString()
        // A non-empty href reports a click that is not cancelled and then redirects. An empty one
        // only reports a cancelled click.
        if (link.href.isNotEmpty()) {
            // coroutineScope waits for the launched child, so the event is produced before the
            // redirect below runs.
            runBlocking {
                coroutineScope {
                    launch {
                        EventSingleton.clickedFreeLayout.produceEvent(YLFreeLayoutClickEvent(false))
                    }
                }
            }

            // Outside YLMainActivity the click event has already been sent, but no analytics or
            // redirect follows.
            val activity = (activity as? YLMainActivity) ?: return
            feed?.let {
                // When the feed has no analytics, a fresh event named after the title is used, so
                // the stamp check below sees the category of the feed's own analytics.
                if (it.analytics == null) {
                    it.analytics = YLAnalyticsEvent().apply {
                        screenName = it.title
                    }
                }
                it.analytics?.let { ane ->
                    if (ane.category.contains(AnalyticsCategory.STAMP.value)) {
                        AnalyticsManager.sendEventWeldeTorPrizeDetail(activity, ane)
                    }
                }
            }
            // The link is wrapped as an entry and routed through the activity's redirect config.
            YLRedirectConfig.from(activity)
                .fakeEntry(link)
                .redirect()
        } else {
            // No link target: report the click as cancelled
            runBlocking {
                coroutineScope {
                    launch {
                        EventSingleton.clickedFreeLayout.produceEvent(YLFreeLayoutClickEvent(true))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the feed JSON and onCreateDialog reads it.
         */
        private const val FEED = "feed"
        /** YLFreeLayoutDialog Tag */
        val TAG: String = YLFreeLayoutDialog::class.java.simpleName

        /**
         * The feed is passed as a JSON string in the arguments, so it is parsed again when the
         * dialog is built.
         */
        fun newInstance(feed: YLBioJSON.Feed): YLFreeLayoutDialog = YLFreeLayoutDialog().also {
            it.arguments = Bundle().apply {
                putString(FEED, YLGsonUtil.gson().toJson(feed))
            }
        }
    }
}
