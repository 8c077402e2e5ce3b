/*
 * Shows a list of notifications that YLNotificationViewModel loads, and carries out the
 * ViewModel's requests through the Callback interface this fragment implements. The cells LiveData
 * feeds a private RecyclerView adapter. A flow of empty-message colours styles the placeholder
 * text. A reload runs on every onResume. The ViewModel callback is set in onViewCreated and
 * cleared in onDestroy, so the ViewModel calls the fragment only while it exists. Callback methods
 * touch binding, so they assume onCreateView has already run.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.CellNotificationBinding
import li.yapp.sdk.databinding.FragmentNotificationBinding
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase
import li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel
import li.yapp.sdk.model.gson.YLLink
import java.util.Date
import javax.inject.Inject

/**
 * お知らせを一覧表示するためのFragment.
 **/
@AndroidEntryPoint
public class YLNotificationFragment : Hilt_YLNotificationFragment(), YLNotificationViewModel.Callback {

    /**
     * Assigned in onCreateView. Every method that reads it must run after that point.
     */
    private lateinit var binding: FragmentNotificationBinding
    /**
     * Created once per fragment instance, so it survives view recreation and is attached to each
     * new RecyclerView in onViewCreated.
     */
    private val adapter: YLNotificationAdapter = YLNotificationAdapter()
    private val viewModelDelegate: YLNotificationViewModel by viewModels()
    public val viewModel: YLNotificationViewModel get() = viewModelDelegate

    @Inject
    lateinit var useCase: NotificationHistoryScreenLayoutUseCase

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // The Compose loading screen is built here but stays hidden until the ViewModel calls
        // changeLoadingVisibility(true).
        binding.loadingScreen.setContent {
            NotificationYappliThemeLambda()
        }
        binding.loadingScreen.isVisible = false
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the fragment itself is destroyed. The ViewModel then cannot call back
        // into a dead fragment.
        viewModel.callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees images held anywhere under the root view before the view hierarchy is dropped.
        YLImageUtil.cleanupImage(binding.root)
        // viewの破棄時にcellsのObserverを解除
        viewModel.cells?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes each time the screen returns to the
        // foreground.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection starts whenever the view reaches STARTED and is cancelled when it drops
            // below. Colour updates are therefore applied only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Empty Messageの文字色収集
                viewModel.emptyMessageColor.collect {
                    binding.emptyMessage.setTextColor(it)
                }
            }
        }

        // setup List
        viewModel.cells.observe(viewLifecycleOwner) {
            // A null value is ignored, so the list currently shown stays on screen.
            if (it == null) {
                return@observe
            }
            if (it.isEmpty()) {
                binding.emptyMessage.isVisible = true
            } else {
                binding.emptyMessage.isVisible = false
            }
            // The adapter gets its own copy of the list, and then the whole list is rebound,
            // because there is no diffing.
            adapter.cells.clear()
            adapter.cells = it.toMutableList()
            adapter.notifyDataSetChanged()
        }

        // ViewModel
        viewModel.callback = this

        // recyclerview settings
        binding.list.adapter = adapter
        // Tells RecyclerView that item changes do not alter its own size, which avoids extra
        // layout passes.
        binding.list.setHasFixedSize(true)
    }

    override fun reloadData() {
        super.reloadData()
        // タブの設定が読み込まれていない時は，URLを設定する．
        if (this.tabbarEntry?.title.isNullOrEmpty()){
            viewModel.setTabUrl(tabbarLink.href)
        }
        viewModel.reloadData()
    }

    override fun changeLoadingVisibility(isVisible: Boolean) {
        binding.loadingScreen.isVisible = isVisible
    }

    override fun showCacheWarning(errorType: ErrorType) {
        activity?.let {
            // The snackbar's action calls reloadData again. Nothing is shown when the fragment has
            // no activity.
            it.makeLoadDataErrorSnackbar(binding.root, errorType) { reloadData() }?.show()
        }
    }

    override fun showErrorScreen(errorType: ErrorType) {
        // Reload first hides the error view and then reloads. Back hands off to the activity's
        // back dispatcher.
        showErrorView(
            errorType = errorType,
            actionType = ErrorActionType.fromErrorType(
                errorType = errorType,
                onReload = {
                    hideErrorView()
                    reloadData()
                },
                onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
            )
        )
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    override fun redirect(link: YLLink) {
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        activity?.let {
            AnalyticsManager.sendEventForNotificationDetail(it, summary, date)
        }
    }

    override fun sendEventForNotificationOpen(summary: String?, date: Date) {
        activity?.let {
            AnalyticsManager.sendEventForNotificationOpen(it, summary, date)
        }
    }

    override fun sendScreen(id: NotificationScreenId, title: String?) {
        // Screens opened inside a scroll menu send no screen tracking at all.
        val isInScrollMenu = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
        if (isInScrollMenu) return
        // For example, a tab title "" becomes title through ifEmpty, and a missing tab entry also
        // falls back to title. If both are null, screenName is null.
        var screenName = tabbarEntry?.title ?: title
        screenName = screenName?.ifEmpty { title }
        activity?.let {
            AnalyticsManager.sendScreenTrackingForNotification(it, screenName, id.string)
        }
    }

    companion object {}

    public class YLNotificationViewHolder(val binding: CellNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Renders YLNotificationCell items through data binding. Images are cleaned up whenever a
     * holder is recycled.
     */
    private class YLNotificationAdapter : RecyclerView.Adapter<YLNotificationViewHolder>() {

        var cells: MutableList<YLNotificationCell> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLNotificationViewHolder {
            return YLNotificationViewHolder(
                binding = CellNotificationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: YLNotificationViewHolder, position: Int) {
            val cell = cells[position]
            holder.binding.cell = cell
            // Runs on every bind. It therefore fires again when a cell scrolls back into view or
            // the list is rebound.
            cell.sendEventForNotificationOpen()
        }

        override fun getItemCount(): Int {
            return cells.size
        }

        override fun onViewRecycled(holder: YLNotificationViewHolder) {
            super.onViewRecycled(holder)
            // Frees images in the date container and the main image before the holder is reused
            // for another cell.
            YLImageUtil.cleanupImage(holder.binding.dateContainer)
            YLImageUtil.cleanupImage(holder.binding.image)
        }

        companion object {}
    }
}
