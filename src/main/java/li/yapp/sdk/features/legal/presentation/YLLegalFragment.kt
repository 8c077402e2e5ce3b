package li.yapp.sdk.features.legal.presentation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import legal.LegalItemClickListener
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.databinding.CellLegalBinding
import li.yapp.sdk.databinding.FragmentLegalBinding
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {
    companion object {
        const val TAG = "YLLegalFragment"
    }

    internal val viewModel: LegalViewModel by viewModels()

    /**
     * These fields are set in onCreateView and read by the collectors, and the collectors only
     * touch them through safe calls.
     */
    private var adapter : LegalAdapter? = null
    private var appCopyright: TextView? = null
    private var badgeButton: ImageButton? = null
    private var loadingScreen : ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLegalBinding.inflate(inflater, container, false)

        adapter = LegalAdapter(activity as Activity).apply {
            binding.list.adapter = this
        }
        // The item click listener gets the same adapter the list uses, along with this fragment.
        binding.list.setOnItemClickListener(LegalItemClickListener(adapter, this))

        badgeButton = binding.yappliBadge.apply {
            setOnClickListener(object : OnClickListener {
                override fun onClick (v : View?) {
                    context.startActivity(Builder().setWebPageUri(Uri.parse("https://vendor.example/")).buildIntent(requireActivity(), false))
                }
            })
        }

        appCopyright = binding.appCopyright.apply {
            YLCustomView.customListViewCellDetailText(requireActivity(), this)
        }

        // The loading view starts hidden and is shown only when a Loading status arrives.
        loadingScreen = binding.loadingScreen.apply {
            setContent(ComposableSingletonsYLLegalFragmentKt.lambda_2)
            visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are registered before the first load request, but they only start
        // collecting once the view lifecycle reaches STARTED.
        setupCollector()
        reloadData()
    }

    override fun reloadData() {
        // Each load, including retries from the error view and the snackbar, uses the tab bar
        // link's href.
        viewModel.reloadData(tabbarLink.href)
    }

    private fun sendScreenTrackingForLegalMaster(title: String, feedId: String) {
        activity?.let { fragmentActivity ->
            AnalyticsManager.sendScreenTrackingForLegalMaster(fragmentActivity, title, feedId)
        }
    }

    fun setupCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no view is updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect {
                    when (it) {
                        is LegalViewModel.Status.Initial -> {
                            //処理なし
                        }
                        is LegalViewModel.Status.Loading -> {
                            loadingScreen?.visibility = View.VISIBLE
                        }
                        is LegalViewModel.Status.Success -> {
                            loadingScreen?.visibility = View.GONE
                            // Tracking is sent only when tabbarEntry is non-null, pairing its
                            // title with the loaded feed id.
                            tabbarEntry
                                ?.let { entry ->
                                    sendScreenTrackingForLegalMaster(entry.title, it.data.feedId)
                                }
                            adapter?.apply {
                                listItems = it.data.feedItems
                                // Replacing listItems alone does not redraw the list, and this
                                // call makes the ListView query getCount and getView again.
                                notifyDataSetChanged()
                            }

                            val logoUrl = it.data.logoUrl
                            // An empty logo URL leaves the badge in whatever visibility it already
                            // had.
                            if (logoUrl.isNotEmpty()) {
                                badgeButton?.apply {
                                    YLGlideSupport.with(this@YLLegalFragment).fitCenter(logoUrl, this)
                                    visibility = View.VISIBLE
                                    Log.d(TAG, "badge.drawable = $drawable")
                                }
                            }
                            appCopyright?.apply {
                                text = it.data.rights
                            }
                        }
                        is LegalViewModel.Status.Error -> {
                            loadingScreen?.visibility = View.GONE
                            // Reload hides the error view before loading again, and back is passed
                            // to the activity's back dispatcher.
                            val errorActionType = ErrorActionType.fromErrorType(it.errorType,
                                onReload = {
                                    hideErrorView()
                                    reloadData()
                                },
                                onBack = {
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                }
                            )
                            showErrorView(it.errorType, errorActionType)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are ignored, and each non-null error type shows a snackbar whose
                // action calls reloadData.
                viewModel.showCacheError.collect { errorType ->
                    errorType?.let {
                        showReloadDataErrorSnackbar(errorType) { reloadData() }
                    }
                }
            }
        }
    }

    /**
     * Adds one extra license row after the feed entries.
     */
    internal inner class LegalAdapter(activity: Activity) : YLGsonFeedAdapter<YLLegalJSON.Entry>(activity) {

        // One extra row at the end for the license entry
        override fun getCount() = super.getCount() + 1

        override fun getView(position : Int, convertView : View?, parent : ViewGroup?) : View {
            // A recycled convertView is bound again instead of inflating a new cell.
            val binding = convertView?.let {
                CellLegalBinding.bind(it)
            } ?: CellLegalBinding.inflate(inflater, parent, false)

            // The row just past the feed entries is the license row; for example, with 3 entries
            // in listItems, position 3 shows the license string.
            if (position == listItems.size) {
                binding.apply {
                    title.setText(R.string.license)
                }
            }
            else {
                val entry = getItem(position)
                // When getItem returns null, the title is not set, so a recycled cell keeps its
                // old text.
                if (entry != null) {
                    binding.apply {
                        title.text = entry.title
                    }
                }
            }
            return binding.root
        }
    }
}
