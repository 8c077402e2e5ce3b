/*
 * Shows a home screen whose layout comes from HomeViewModel, placing a child fragment chosen from
 * the loaded feed's categories. The view model is created with a function id, an animation id and
 * a sku taken from the tab bar link. While the view is started, the fragment collects the view
 * model's state and maps Loading, Loaded and Error to the progress view, a child fragment
 * transaction or an error view. Data reloads on resume, or on start when the fragment sits in a
 * scroll menu. Thumbnail taps look up the entries stored from the last Loaded state and route the
 * tapped entry, showing a snackbar if routing fails.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentHomeBaseBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

@AndroidEntryPoint
class YLHomeFragment : Hilt_YLHomeFragment(), YLHomeThumbnailFragment.OnThumbnailButtonClickListener {
    companion object

    /**
     * Set from feed.entry on each Loaded state and null before the first load, so taps that come
     * earlier select nothing.
     */
    var entries: List<YLHomeJSON.Entry>? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the state handlers reach
     * it through safe calls.
     */
    var binding: FragmentHomeBaseBinding? = null
    /**
     * Example: an href ending in "/abc?id=7&sku=x" gives functionId "abc", animationId "7" and sku
     * "x". A missing segment or parameter becomes an empty string.
     */
    private val viewModel: HomeViewModel by viewModels(
        extrasProducer = {
            val uri = Uri.parse(this.tabbarLink.href)
            val functionId = uri.lastPathSegment.orEmpty()
            val animationId = uri.getQueryParameter("id").orEmpty()
            val sku = uri.getQueryParameter("sku").orEmpty()
            defaultViewModelCreationExtras.withCreationCallback(HomeViewModelCreator(functionId, animationId, sku))
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val binding = FragmentHomeBaseBinding.inflate(inflater, container, false)
        this.binding = binding

        // The progress view hosts composable content that shows the Loading indicator.
        binding.progress.setContent {
            Loading()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Outside a scroll menu, data reloads on every resume. Inside one, onStart reloads
        // instead, so each return runs exactly one of the two paths.
        if (!isScrollMenuChild()) reloadData()
    }

    override fun onStart() {
        super.onStart()
        if (isScrollMenuChild()) reloadData()
    }

    /**
     * 記事選択イベント
     */
    override fun onThumbnailButtonClick(v: View, itemIndex: Int) {
        // itemIndex must lie within entries. When entries is still null, nothing is selected.
        val selectedItem : YLCommonEntry? = entries?.get(itemIndex)

        selectedItem?.let { safeItem ->
            if(safeItem.link[0]?.href?.isNotEmpty() == true) {
                val result = YLRouter.redirectToActivity(this, safeItem)
                (result as? Router.RedirectResult.Error)?.let {
                    requireActivity().makeSnackbar(
                        requireView(),
                        it.errorMessage.get(requireContext()),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // states are not applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->

                    when(state) {
                        is HomeViewModel.State.Initial -> {
                            // do nothing
                        }
                        is HomeViewModel.State.Loading -> {
                            binding?.progress?.visibility = View.VISIBLE
                        }
                        is HomeViewModel.State.Loaded -> {
                            binding?.progress?.visibility = View.GONE
                            with(state.homeJSON) {

                                // Kept so onThumbnailButtonClick can find the tapped entry by
                                // index.
                                entries = feed.entry

                                /** 記事スタイルをfragmentで値表示に変更  */
                                var home_styles = 0
                                // Used when no category names an animation.
                                var animationFragment: Fragment = YLHomeVerticalFragment()

                                // Each category is checked against two scheme fragments, and a
                                // later match overwrites an earlier one.
                                for (category in feed.category) {
                                    val term = category.term
                                    val iDToS = Uri.parse(category.scheme)
                                    // Example: a scheme ending in "#!/home?animation" with term
                                    // "flip" selects the flip fragment, and an unknown term falls
                                    // back to vertical. The term "circlefadein" passes true to
                                    // newInstance, while "circlefadeout" passes false.
                                    if ("!/home?animation" == iDToS.fragment) {
                                        //アニメーション指定
                                        animationFragment = when (term) {
                                            "fade" -> YLHomeVerticalFragment()
                                            "flip" -> YLHomeFlipFragment()
                                            "horizontalstripe" -> YLHomeHorizontalFragment()
                                            "mosaic" -> YLHomeMosaicFragment()
                                            "circlefadein" -> YLHomeCircleFadeFragment.newInstance(term == "circlefadein")
                                            "circlefadeout" -> YLHomeCircleFadeFragment.newInstance(term == "circlefadein")
                                            else -> YLHomeVerticalFragment()
                                        }
                                    }

                                    //スタイル指定
                                    if ("!/home?style" == iDToS.fragment) {
                                        // The term must be a decimal integer, because toInt throws
                                        // otherwise. Example: "3" has bit 0 set, so a vertical or
                                        // horizontal choice is then replaced by the thumbnail
                                        // fragment, while flip, mosaic and circle fade are kept.
                                        home_styles = term.toInt()
                                    }
                                }

                                //スタイル変更
                                if ((home_styles and 1) > 0 && (animationFragment is YLHomeHorizontalFragment || animationFragment is YLHomeVerticalFragment)) {
                                    //スタイルの1ビット目が立っている場合、縦・横記事はサムネイルフラグメントにする
                                    animationFragment = YLHomeThumbnailFragment()
                                }

                                //引数にFeed情報を設定
                                val args = if (animationFragment.arguments == null) {
                                    // A new Bundle is made only when the fragment has no
                                    // arguments, so arguments already set by newInstance are kept.
                                    Bundle()
                                } else {
                                    animationFragment.arguments
                                }
                                // The whole feed is serialized to JSON under "feed" for the child
                                // fragment to read.
                                args?.putString(
                                    "feed",
                                    YLGsonUtil.gson().toJson(feed)
                                )
                                animationFragment.arguments = args

                                //fragmentのセット
                                childFragmentManager.beginTransaction()
                                    .replace(R.id.fragment_home_base_layout, animationFragment)
                                    .commit()

                                binding?.progress?.visibility = View.INVISIBLE

                                val activity = activity
                                // Screen tracking is sent only when the scroll-menu flag is absent
                                // or false. requireArguments throws if the fragment has no
                                // arguments bundle.
                                if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                                    if (activity != null) AnalyticsManager.sendScreenTrackingForHome(activity, feed.title, feed.id)
                                }
                            }
                        }
                        is HomeViewModel.State.Error -> {
                            binding?.progress?.visibility = View.GONE
                            // The retry action reloads data, and the other action performs a back
                            // press.
                            showErrorView(
                                state.errorType,
                                ErrorActionType.fromErrorType(
                                    state.errorType,
                                    { reloadData() },
                                    { requireActivity().onBackPressedDispatcher.onBackPressed() }
                                )
                            )
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reload failures appear as a snackbar whose action calls reloadData, separate
                // from the full error view of the Error state.
                viewModel.reloadSnackBarError.collect { reloadSnackBarErrorType ->
                    activity?.makeLoadDataErrorSnackbar(
                        requireView(),
                        reloadSnackBarErrorType,
                        { reloadData() }
                    )?.show()
                }
            }
        }
    }

    /**
     * Every reload goes through fetchLayoutJSON, and its result returns through the state flow
     * collected in onViewCreated.
     */
    override fun reloadData() {
        viewModel.fetchLayoutJSON()
    }
}
