/*
 * Shows a horizontally paged strip of book entries fetched through the view model, with the
 * details of the current entry below it. reloadData fetches on the view lifecycle scope and
 * inflates one page view per entry into scrollContent. It then stores the entries, shows page 0,
 * pads the content so a page sits centered, and enables paging at one page's width. The scroll
 * view reports page changes through the delegate callback, and showPage refills title, summary,
 * author, category rows and the read and buy buttons from entries. binding exists only between
 * onCreateView and onDestroyView, so every later use goes through null checks.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.composable.YLProgressIndicator
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentBookDetailBinding
import li.yapp.sdk.databinding.PagerBookBinding
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollViewDelegate
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel
import li.yapp.sdk.support.YLGlideSupport
import nq.BookDetailPurchaseClickListener
import nq.BookDetailReadClickListener
import nq.SwitchClickListener
import kotlin.math.roundToInt

@AndroidEntryPoint
internal class YLBookDetailFragment: Hilt_YLBookDetailFragment(), YLHorizontalScrollViewDelegate {

    /**
     * Non-null only while the view exists; coroutine work that finishes after onDestroyView turns
     * into no-ops through the safe calls on this field.
     */
    private var binding: FragmentBookDetailBinding? = null

    /** ViewModel */
    private val viewModel: BookDetailViewModel by viewModels(
        extrasProducer = {
            val feedId = Uri.parse(tabbarLink.href).lastPathSegment.orEmpty()
            val entryId = Uri.parse(tabbarLink.href).getQueryParameter("id").orEmpty()
            defaultViewModelCreationExtras.withCreationCallback<BookDetailViewModel.Factory> { factory ->
                factory.create(feedId, entryId)
            }
        }
    )

    @JvmField
    var entries: List<YLBookDetailJSON.Entry>? = null

    /** ScreenTracking Feed title */
    private var feedTitle: String? = null
    /**
     * Sent with feedTitle in screen tracking; both stay null until the first successful fetch, so
     * onResume sends nothing before data has loaded.
     */
    private var feedId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        return FragmentBookDetailBinding.inflate(inflater, container, false)
            .also { newBinding ->
                binding = newBinding

                // The progress view is a Compose host whose indicator fills it; reloadData toggles
                // its visibility around each fetch.
                newBinding.progress.setContent {
                    YappliTheme {
                        YLProgressIndicator(
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }

    /**
     * Called by the scroll view once this fragment is its delegate; page is the zero-based index
     * into entries.
     */
    override fun onHorizontalScrollPageChanged(page: Int) {
        showPage(page)
    }

    override fun onResume() {
        super.onResume()
        // Tracking repeats on every resume once a fetch has set feedTitle; the first send after
        // loading happens inside reloadData.
        feedTitle?.let {
            sendScreenTracking(it, feedId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val activity = requireActivity()
            YLCustomView.customListViewCell(activity, binding.cell)
            YLCustomView.customListViewCellText(activity, binding.title)
            YLCustomView.customListViewCellDetailText(activity, binding.summary)
            YLCustomView.customListViewCellDetailText(activity, binding.author)
            YLCustomView.customListViewCellText(activity, binding.authorTitle)

            // The delegate must be set before reloadData enables paging, or page changes would
            // never reach showPage.
            binding.scrollView.delegate = this
        }

        reloadData()
    }

    private fun showPage(page: Int) {
        val activity = requireActivity()
        val binding = binding ?: return
        // A null entries list gives a null entry, which clears title and summary, hides the author
        // views and both buttons, and leaves no category rows.
        val entry = entries?.get(page)

        binding.title.text = entry?.title
        binding.summary.text = entry?.summary

        val authorText = entry?.authorsWithComma(activity)

        // The author label and value are shown or hidden together, so no label appears without a
        // name.
        if (!authorText.isNullOrEmpty()) {
            binding.author.text = authorText
            binding.author.visibility = View.VISIBLE
            binding.authorTitle.visibility = View.VISIBLE
        } else {
            binding.author.visibility = View.GONE
            binding.authorTitle.visibility = View.GONE
        }

        val rowLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Rows added by earlier calls carry the "AfterInsert" tag; they are removed one at a time
        // until none is found, while untagged rows from the layout stay in place.
        while (true) {
            val tableRow: View = binding.infoTable.findViewWithTag("AfterInsert") ?: break
            binding.infoTable.removeView(tableRow)
        }
        // Each category becomes one row: a label cell with 15 px right padding, then a detail cell
        // with the term.
        entry?.category?.forEach {
            val tableRow = TableRow(activity)
            val cellLayoutParams = TableRow.LayoutParams()
            cellLayoutParams.span = 1

            TextView(activity).apply {
                text = it.label
                layoutParams = rowLayoutParams
                setPadding(0, 0, 15, 0)
                YLCustomView.customListViewCellText(activity, this)
            }.also {
                tableRow.addView(it, cellLayoutParams)
            }

            TextView(activity).apply {
                text = it.term
                layoutParams = rowLayoutParams
                YLCustomView.customListViewCellDetailText(activity, this)
            }.also {
                tableRow.addView(it, cellLayoutParams)
            }

            // The tag marks this row for removal on the next showPage call.
            tableRow.tag = "AfterInsert"

            binding.infoTable.addView(tableRow)
        }

        // The first link with rel "via" drives the buy button; the first link with any other rel
        // drives the read button. With links [alternate, via], read uses alternate and buy uses
        // via.
        val allLink = entry?.link.orEmpty()
        val buyLink = allLink.find { it.rel == "via" }
        val readLink = allLink.filter { it.rel != "via" }.firstOrNull()

        if (readLink != null) {
            binding.buttonRead.visibility = View.VISIBLE
            binding.buttonRead.text = readLink.title
            // A new listener is set on every page change, so the button always acts on the current
            // page and link.
            binding.buttonRead.setOnClickListener(
                BookDetailReadClickListener(
                    this,
                    page,
                    readLink
                )
            )
        } else {
            binding.buttonRead.visibility = View.GONE
        }

        if (buyLink != null) {
            binding.buttonBuy.visibility = View.VISIBLE
            binding.buttonBuy.text = buyLink.title
            binding.buttonBuy.setOnClickListener(
                BookDetailPurchaseClickListener(
                    this,
                    buyLink
                )
            )
        } else {
            binding.buttonBuy.visibility = View.GONE
        }
    }

    override fun reloadData() {
        this.viewLifecycleOwner.lifecycleScope.launch {
            binding?.progress?.visibility = View.VISIBLE
            viewModel.fetchBookDetailJSON()
                .onSuccess { cacheable ->
                    val json = cacheable.get()
                    // Old pages are cleared first so a reload does not append duplicates.
                    binding?.scrollContent?.removeAllViews()
                    entries = json.feed.entry

                    json.feed.entry.forEach { entry ->
                        val entryView = PagerBookBinding.inflate(layoutInflater, binding?.scrollContent, false).also { binding ->
                            entry.content?.let { content ->
                                YLGlideSupport.with(this@YLBookDetailFragment)
                                    .fitCenter(content.src, binding.imageView)
                            }
                            // The image becomes clickable only when the entry has an "alternate"
                            // link.
                            if (entry.link.any { it.rel == "alternate" }) {
                                binding.imageView.setOnClickListener(SwitchClickListener(0, this@YLBookDetailFragment, entry))
                            }
                        }.root
                        binding?.scrollContent?.addView(entryView)
                    }
                    // ページの表示
                    if (!entries.isNullOrEmpty()) showPage(0)
                    // Padding and paging are reset before measuring, so the measured width covers
                    // only the page views and not the padding from an earlier load.
                    binding?.scrollContent?.setPadding(0, 0, 0, 0)
                    binding?.scrollView?.enablePaging(0f)

                    // コンテンツの大きさを調べ左右のPadding値を設定
                    binding?.scrollContent?.measure(0, 0)
                    val contentWidth = binding?.scrollContent?.measuredWidth ?: 0
                    val displayWidth = YLWindowUtil.getDisplayWidth(activity).toFloat()
                    // Every page view is assumed to have the same width, so one page is the total
                    // measured width divided by the entry count. For example, 3 entries measuring
                    // 1200 px in total give a 400 px page. An empty entry list uses the total
                    // measured width instead.
                    val pagingWidth = entries?.takeIf { it.isNotEmpty() }?.let {
                        (contentWidth / it.size).toFloat()
                    } ?: contentWidth.toFloat()
                    // Centers one page in the display; for example, a 1080 px display and a 400 px
                    // page give 340 px on each side, so the first and last pages can also sit in
                    // the middle.
                    val padding = ((displayWidth - pagingWidth) / 2).roundToInt()
                    binding?.scrollContent?.setPadding(padding, 0, padding, 0)

                    // Paging snaps by one page width, matching the padding computed above.
                    binding?.scrollView?.enablePaging(pagingWidth)

                    // Falls back to the "NAVIGATION_TITLE" argument when the inherited title is
                    // null or empty.
                    navigationTitle = super.navigationTitle
                    if (navigationTitle.isNullOrEmpty()) {
                        navigationTitle = arguments?.getString("NAVIGATION_TITLE", "")
                    }
                    feedTitle = json.feed.title
                    // Because a null title becomes empty here, the check below always passes and
                    // tracking is sent after every successful fetch.
                    if (feedTitle == null) feedTitle = ""
                    feedId = json.feed.id
                    val title = feedTitle
                    if (title != null) {
                        sendScreenTracking(title, feedId)
                    }
                    // Cached data is still shown, but a snackbar offers a retry; the error type
                    // comes from the stored exception, or UnknownError when there is none.
                    if (cacheable.isCache) {
                        val errorType = cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                        showReloadDataErrorSnackbar(errorType) {
                            reloadData()
                        }
                    }
                    // The progress indicator is hidden only after the pages, padding, titles and
                    // tracking are all set.
                    binding?.progress?.visibility = View.GONE
                }
                .onFailure { error ->
                    error.message

                    // On failure the progress view is hidden before the error view appears, so the
                    // two never show together.
                    binding?.progress?.visibility = View.GONE

                    // エラータイプでエラー画像/文字列を判定
                    val errorType = ErrorType.fromNetWorkError(throwable = error)

                    // Reload removes the error view before fetching again; Back goes through the
                    // activity's back dispatcher, so registered callbacks still run.
                    binding?.root?.let { view ->
                        showErrorView(
                            errorType = errorType,
                            actionType = ErrorActionType.fromErrorType(
                                errorType,
                                onReload = {
                                    hideErrorView(parentView = view)
                                    reloadData()
                                },
                                onBack = {
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                }
                            ),
                            parentView = view
                        )
                    }
                }


        }
    }

    /**
     * Left empty because loading is shown through binding.progress instead of a dialog.
     */
    override fun showProgressDialog() { }

    override fun hideProgressDialog() { }

    /**
     * requireActivity throws when the fragment is detached, so this may only run while an activity
     * is attached.
     */
    private fun sendScreenTracking(title: String, feedId: String?) {
        val activity = requireActivity()
        AnalyticsManager.sendScreenTrackingForBookDetail(activity, title, feedId)
    }

    companion object
}
