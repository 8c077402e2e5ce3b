/*
 * Search screen that shows search results and search history in one list and hands a chosen link
 * back to its caller as an activity result. The launch intent carries a request URL, which
 * onCreate passes to YLDrasaTraViewModel; the activity then registers itself as that view model's
 * callback until onDestroy clears it. The view model's cells LiveData feeds a ListAdapter, which
 * also gives Glide's ListPreloader the image URLs and sizes for rows ahead of the scroll position.
 * Three Action LiveData streams report failures as snackbars, and swiping a history row sends its
 * position to the view model. redirect stores the link's href under EX_TRANSITION_URL and
 * finishes, and the caller reads it back with parseActivityResult.
 */
package li.yapp.sdk.features.news.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import dagger.hilt.android.AndroidEntryPoint
import com.airbnb.lottie.model.KeyPath
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.util.YLColorUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.ActivityDrasaTraBinding
import li.yapp.sdk.databinding.CellPrHistoryBinding
import li.yapp.sdk.databinding.CellDrasaTraBinding
import li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell
import li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter

@AndroidEntryPoint
class YLDrasaTraActivity : Hilt_YLDrasaTraActivity(), YLDrasaTraViewModel.Callback {

    companion object {
        /**
         * Extra keys: EX_REQUEST_URL carries the URL into this screen and EX_TRANSITION_URL
         * carries the chosen link back out.
         */
        private const val EX_REQUEST_URL = "EX_REQUEST_URL"
        private const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
        /** How many rows ahead Glide preloads images. */
        private const val PRELOAD_COUNT = 10

        /**
         * The URI is stored as a string, and onCreate reads it back into viewModel.url.
         */
        fun createLaunchIntent(context: Context, uri: Uri): Intent =
            Intent(context, YLDrasaTraActivity::class.java).apply {
                putExtra(EX_REQUEST_URL, uri.toString())
            }

        /**
         * Reads the href that redirect stored; if the extra is missing, an empty string is parsed
         * instead of passing null to Uri.parse.
         */
        fun parseActivityResult(data: Intent): Uri =
            Uri.parse(data.getStringExtra(EX_TRANSITION_URL) ?: "")
    }

    /**
     * Hilt supplies this view model, which is scoped to the activity and so survives configuration
     * changes.
     */
    private val viewModel: YLDrasaTraViewModel by viewModels()

    /**
     * The same adapter instance serves the RecyclerView and is also passed twice to ListPreloader,
     * once as the model provider and once as the size provider.
     */
    private val adapter = Adapter(this)

    /**
     * Assigned at the start of onCreate; any access before that throws.
     */
    lateinit var binding: ActivityDrasaTraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pr_search)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this

        val url = intent.getStringExtra(EX_REQUEST_URL)
        viewModel.url = url

        // Cleared again in onDestroy, so the view model does not keep a reference to a destroyed
        // activity.
        viewModel.callback = this
        binding.viewModel = viewModel

        // Tint the progress animation with the cell text color
        (application as BaseApplication).let { application ->
            val progressColorFilter =
                SimpleColorFilter(application.getColor("tableviewcell-text-color"))
            // The "**" wildcard matches every layer, so the color filter tints the whole
            // animation.
            val keyPath = KeyPath("**")
            val callbackFilter = LottieValueCallback<ColorFilter>(progressColorFilter)
            binding.progress.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callbackFilter)
        }

        // Rounded, translucent search bar background
        binding.searchBar.background = GradientDrawable().apply {
            // Uses the cell text color at 10% alpha, so the bar follows the theme color but stays
            // faint.
            setColor(
                YLColorUtil.changeAlpha(
                    (application as BaseApplication).getColor("tableviewcell-text-color"),
                    0.1f
                )
            )
            cornerRadius = resources.getDimension(R.dimen.pr_search_serch_bar_radius)
        }

        binding.resultList.apply {
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@YLDrasaTraActivity.adapter
            // Image Preloader
            addOnScrollListener(
                PreloadScrollListener(
                    ListPreloader(
                        Glide.with(this@YLDrasaTraActivity),
                        this@YLDrasaTraActivity.adapter,
                        this@YLDrasaTraActivity.adapter,
                        PRELOAD_COUNT
                    )
                )
            )
        }

        // After any insertion the list scrolls back to the first row, so a new result set is seen
        // from its top.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                (binding.resultList.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
            }
        })

        // Swiping a history cell deletes it
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT,
            ItemTouchHelper.LEFT
        ) {
            // Returning false turns off drag reordering; only the swipe direction is used.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            // The adapter position is passed as-is, and the view model decides which history entry
            // to delete.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                viewHolder.bindingAdapterPosition.let {
                    viewModel.onHistoryCellSwiped(it)
                }
            }
        }
        // One helper is created here and attached or detached each time the cell list changes.
        val itemTouchHelper = ItemTouchHelper(callback)

        // Each emission replaces the adapter's list, and DiffUtil works out the row changes.
        viewModel.cells.observe(this) { items ->
            if (items != null) {
                adapter.submitList(items)
            }
            if (items!!.any { it.cellType == YLDrasaTraCell.CellType.HISTORY }) {
                // Swipe is only enabled while history cells are shown
                itemTouchHelper.attachToRecyclerView(binding.resultList)
            } else {
                // Detaching with null removes swipe handling, so search result rows cannot be
                // swiped away.
                itemTouchHelper.attachToRecyclerView(null)
            }
        }

        // error
        viewModel.resultData.observe(this) {
            // Only Failed is shown to the user; every other action is ignored here. onKeyDown also
            // reads this stream's Done value.
            when (it) {
                YLDrasaTraViewModel.Action.Failed -> {
                    showErrorSnackbar(R.string.no_data_found)
                }
                else -> {}
            }
        }

        viewModel.historyData.observe(this) {
            when (it) {
                YLDrasaTraViewModel.Action.Failed -> {
                    showErrorSnackbar(R.string.no_data_found)
                }
                else -> {}
            }
        }

        viewModel.deleteHistory.observe(this) {
            // A failed deletion gets its own message instead of the no-data text.
            when (it) {
                YLDrasaTraViewModel.Action.Failed -> {
                    showErrorSnackbar(R.string.pr_search_delete_error_message)
                }
                else -> {}
            }
        }
    }

    /**
     * The keyboard is hidden before the snackbar is shown.
     */
    private fun showErrorSnackbar(@StringRes messageRes: Int) {
        hideSoftwareKeyboard()
        makeSnackbar(binding.root, getString(messageRes)).show()
    }

    /**
     * Called on resume, when the result count is tapped, and when back is pressed while results
     * are shown.
     */
    fun focusSearchBar() {
        binding.searchBarText.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.callback = null
    }

    override fun onResume() {
        super.onResume()
        // The search field takes focus each time the screen returns to the foreground.
        focusSearchBar()
    }

    override fun onCancelClick() {
        finish()
    }

    override fun onResultCountClick() {
        focusSearchBar()
    }

    /**
     * Returns RESULT_OK with the link's href to the caller and then closes the screen.
     */
    override fun redirect(link: YLLink) {
        Intent().apply {
            putExtra(EX_TRANSITION_URL, link.href)
        }.let {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun hideSoftwareKeyboard() {
        // Only an EditText holding focus has a keyboard to hide
        (currentFocus as? EditText)?.let { editText ->
            editText.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hideSoftInputFromWindow returns true when it hid the keyboard, and only then is the
            // call repeated with the application window token.
            if (imm.hideSoftInputFromWindow(editText.windowToken, 0)) {
                imm.hideSoftInputFromWindow((editText as View).applicationWindowToken, 0)
            }
        }
    }

    /**
     * When resultData is Done, back only refocuses the search bar and skips the default handling.
     * Otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while results are shown returns focus to the search bar instead of closing
        return if (keyCode == KeyEvent.KEYCODE_BACK
            && viewModel.resultData.value == YLDrasaTraViewModel.Action.Done
        ) {
            focusSearchBar()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    // Adapter
    class Adapter(val context: Context) :
        ListAdapter<YLDrasaTraCell, RecyclerView.ViewHolder>(DiffCallback),
        ListPreloader.PreloadModelProvider<String>,
        ListPreloader.PreloadSizeProvider<String> {

        companion object {}

        /**
         * Each row gives zero or one URL; an empty imageUrl gives an empty list, so that row loads
         * nothing ahead.
         */
        override fun getPreloadItems(position: Int): List<String> {
            return getItem(position).imageUrl.takeIf { it.isNotEmpty() }?.let { listOf(it) }
                ?: emptyList()
        }

        override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<*> {
            // The preload request comes from YLGlideSupport.
            return YLGlideSupport.with(context).getRequest(imageUrl, null, false, false, Int.MIN_VALUE)
        }

        override fun getPreloadSize(
            imageUrl: String,
            adapterPosition: Int,
            perItemPosition: Int
        ): IntArray? {
            // The width and height come from YLImageUtil parsing the URL; when that returns null,
            // null is returned as the size.
            return YLImageUtil.parseImageUrlToSize(context, imageUrl)
                ?.let { intArrayOf(it.width, it.height) }
        }

        /**
         * Maps the cell type to the view type: 0 for a search result and 1 for history. The when
         * must cover every CellType.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position).cellType) {
                YLDrasaTraCell.CellType.SEARCH_RESULT -> 0
                YLDrasaTraCell.CellType.HISTORY -> 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            parent.toString()
            // Any other view type falls back to the search result cell.
            return when (viewType) {
                0 -> {
                    val binding = CellDrasaTraBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    DrasaTraViewHolder(binding)
                }
                1 -> {
                    val binding = CellPrHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    PrHistoryViewHolder(binding)
                }
                else -> {
                    val binding = CellDrasaTraBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    DrasaTraViewHolder(binding)
                }
            }
        }

        /**
         * Both holder types get the same cell object, and each layout binding decides which fields
         * to show.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DrasaTraViewHolder) {
                holder.binding.cell = getItem(position)
            } else if (holder is PrHistoryViewHolder) {
                holder.binding.cell = getItem(position)
            }
        }

        /**
         * Two cells with the same title count as the same row, so DiffUtil treats a changed cell
         * as an update. areContentsTheSame then compares the whole cell with equals.
         */
        object DiffCallback : DiffUtil.ItemCallback<YLDrasaTraCell>() {
            override fun areItemsTheSame(oldItem: YLDrasaTraCell, newItem: YLDrasaTraCell): Boolean {
                return oldItem.title == newItem.title
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: YLDrasaTraCell,
                newItem: YLDrasaTraCell
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    // ViewHolder
    class DrasaTraViewHolder(val binding: CellDrasaTraBinding)
        : RecyclerView.ViewHolder(binding.root)

    class PrHistoryViewHolder(val binding: CellPrHistoryBinding)
        : RecyclerView.ViewHolder(binding.root)

}
