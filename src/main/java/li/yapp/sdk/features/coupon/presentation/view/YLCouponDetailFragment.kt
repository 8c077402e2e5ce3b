/*
 * Shows one coupon's detail and passes every user action and load result through
 * YLCouponDetailViewModel. onCreate registers the fragment as the view model's Callback.
 * onCreateView binds the layout to the view model and puts four Compose pieces (close button,
 * not-use button, coupon code, web link buttons) into their containers, each reading the
 * couponData LiveData. onViewCreated starts the load by coupon id, and the view model answers
 * through the Callback methods: tracking, errors, the confirmation panel, copy and barcode
 * feedback, and closing.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.ui.CouponCellsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.CouponDetailScreenTracking
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentCouponDetailBinding
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.core.presentation.view.util.binding.loadImage

/**
 * クーポン詳細画面: the coupon, its time left, the use button with its confirmation, the coupon
 * code or barcode, web links and the extra information rows.
 */
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment(), YLCouponDetailViewModel.Callback {

    companion object {
        const val BUNDLE_COUPON_ID = "BUNDLE_COUPON_ID"
    }

    @Inject
    @JvmField
    var router: Router? = null

    val viewModel: YLCouponDetailViewModel by viewModels()

    lateinit var binding: FragmentCouponDetailBinding

    /**
     * Held by the fragment rather than the view, so its cells list outlives a view rebuild;
     * onCreateView attaches it to each new RecyclerView.
     */
    val informationAdapter = YLCouponDetailInformationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so callbacks from the first load can reach this fragment.
        viewModel.callback = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponDetailBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the LiveData expressions in the layout would not update; the
        // view's owner stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.information.layoutManager = LinearLayoutManager(requireContext())
        binding.information.adapter = informationAdapter
        // The use confirmation starts hidden; showConfirmation and hideConfirmation toggle it.
        binding.confirmationContainer.visibility = View.GONE
        // Each of the four Compose containers collects couponData itself, so all of them redraw
        // when a new cell arrives.
        binding.composableContainer.setContent { CloseContent() }
        binding.confirmationNotUse.setContent { NotUseButton() }
        binding.codeContainer.setContent { CouponCode() }
        binding.webLinkButtonsContainer.setContent { createWebLinkButtons() }
        viewModel.informationCells.observe(viewLifecycleOwner, CouponCellsObserver(this))
        viewModel.couponData.observe(viewLifecycleOwner) { bindCell(it) }
        viewModel.isFavorite.observe(viewLifecycleOwner) { binding.favorite.isSelected = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view triggers a load, so returning to this view from the back stack reloads
        // the coupon.
        reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData(couponId())
    }

    /** The coupon's id: given by the list, else the last path segment of the link (…/coupon/ID). */
    private fun couponId(): String =
        args.getString(BUNDLE_COUPON_ID)?.takeIf { it.isNotEmpty() }
            ?: (args.getString(YLRouter.BUNDLE_REQUEST_URL) ?: tabbarLink.href)
                .let { Uri.parse(it).lastPathSegment.orEmpty() }

    /**
     * Returns at once when the fragment is detached. The image loads only for a non-empty URL. An
     * empty use text falls back to R.string.coupon_use, and both use labels always show the same
     * text.
     */
    private fun bindCell(cell: YLCouponDetailCell) {
        val context = context ?: return
        binding.image.visibility = cell.imageVisibility
        if (cell.imageUrl.isNotEmpty()) binding.image.loadImage(cell.imageUrl)
        if (cell.titleBackgroundUrl.isNotEmpty()) {
            binding.imageTitleBackground.loadImage(cell.titleBackgroundUrl)
        }
        binding.useButtonText.text = cell.useButtonText.ifEmpty { getString(R.string.coupon_use) }
        binding.useCouponButtonText.text = binding.useButtonText.text
        binding.useButton.isEnabled = cell.useButtonEnabled
    }

    @Composable
    private fun CloseContent() {
        // collectAsState starts from the current LiveData value, so the first frame already shows
        // a loaded cell. isCloseVisible is itself a flow, read as false until the cell exists and
        // the flow emits true.
        val cell = viewModel.couponData.asFlow().collectAsState(viewModel.couponData.value).value
        val closeVisible = cell?.isCloseVisible?.collectAsState(false)?.value == true
        Box(Modifier.fillMaxWidth()) {
            if (closeVisible) {
                FullscreenCloseButton(
                    Modifier.align(Alignment.TopEnd).padding(top = 22.dp, end = 22.dp)
                ) { CloseClickAction(this@YLCouponDetailFragment).invoke() }
            }
        }
    }

    @Composable
    private fun NotUseButton() {
        val cell = viewModel.couponData.asFlow().collectAsState(viewModel.couponData.value).value
        // An empty or missing cancel text falls back to R.string.coupon_not_use, and a missing
        // cell draws the text in black.
        Text(
            text = cell?.cancelButtonText?.ifEmpty { null } ?: stringResource(R.string.coupon_not_use),
            color = Color(cell?.designConfig?.confirmationTextColor ?: android.graphics.Color.BLACK),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { NotUseClickAction(viewModel).invoke() }
                .padding(12.dp)
        )
    }

    @Composable
    private fun CouponCode() {
        // Draws nothing until a cell is loaded, or when the code is not VISIBLE or is empty.
        val cell = viewModel.couponData.asFlow().collectAsState(viewModel.couponData.value).value ?: return
        if (cell.couponCodeVisibility != View.VISIBLE || cell.couponCode.isEmpty()) return
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = cell.couponCode, color = Color(cell.designConfig.countdownCouponCodeColor))
            // Only the copy label is clickable, not the code itself.
            Text(
                text = stringResource(R.string.coupon_copy),
                color = Color(cell.designConfig.countdownCopyColor),
                modifier = Modifier.padding(start = 12.dp).clickable { CopyClickAction(this@YLCouponDetailFragment).invoke() }
            )
        }
    }

    /** The buttons of the coupon's web links. */
    @Composable
    fun createWebLinkButtons() {
        // Draws one full-width button per web link, in list order, colored by the design entry at
        // the same index. A link with no such entry gets white text on black.
        val cell = viewModel.couponData.asFlow().collectAsState(viewModel.couponData.value).value ?: return
        Column(Modifier.fillMaxWidth()) {
            cell.webLinks.forEachIndexed { index, webLink ->
                val colors = cell.designConfig.webLinkButton.getOrNull(index)
                // Modifier order matters here. The first padding is an outer margin outside the
                // rounded background, and the 12 dp after clickable pads the text inside the touch
                // area, so the whole colored button responds to taps.
                Text(
                    text = webLink.label,
                    color = Color(colors?.textColor ?: android.graphics.Color.WHITE),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .background(Color(colors?.backgroundColor ?: android.graphics.Color.BLACK), RoundedCornerShape(4.dp))
                        .clickable { onWebLinkClick(webLink) }
                        .padding(12.dp)
                )
            }
        }
    }

    fun onWebLinkClick(webLink: YLCouponDetailCell.WebLink) {
        YLRouter.redirectToUrl(this, webLink.href.toString(), force = true)
    }

    /**
     * Does nothing once detached; otherwise tracks the screen with the title and id the view model
     * passes.
     */
    override fun sendScreen(title: String, id: String) {
        val activity = activity ?: return
        CouponDetailScreenTracking(title, id, activity).track()
    }

    override fun showCacheWarning(errorType: ErrorType) {
        // The snackbar's action reloads with the same coupon id; nothing shows when the fragment
        // is detached.
        activity?.makeLoadDataErrorSnackbar(binding.root, errorType) { reloadData() }?.show()
    }

    override fun showError(errorType: ErrorType, message: String?) {
        val activity = activity ?: return
        // Only an UnknownError with a non-empty message shows that message, as a long Toast. For
        // example, UnknownError with "" gets the type's snackbar, and so does any other type even
        // when it has a message.
        if (message.isNullOrEmpty() || errorType != ErrorType.UnknownError) {
            activity.makeErrorMessageSnackbar(binding.root, errorType).show()
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showFavoriteErrorMessage(errorType: ErrorType?) {
        // A missing error type is shown as UnknownError.
        activity?.makeErrorMessageSnackbar(binding.root, errorType ?: ErrorType.UnknownError)?.show()
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) {
        val context = context ?: return
        // The event uses the request URL from the arguments, or an empty string when the fragment
        // was opened without one.
        AnalyticsManager.sendEventForFreeLayoutFavorite(context, couponTitle, args.getString(YLRouter.BUNDLE_REQUEST_URL).orEmpty(), couponId)
    }

    override fun showConfirmation() {
        binding.confirmationContainer.visibility = View.VISIBLE
        // Alpha is forced to 1 so the panel is fully opaque, whatever alpha it had before.
        binding.confirmationContainer.alpha = 1f
    }

    override fun hideConfirmation() {
        binding.confirmationContainer.visibility = View.GONE
    }

    override fun onCouponUsed() {
        // Closes the confirmation and reveals the used label and date views.
        hideConfirmation()
        binding.expirationUsedLabel.visibility = View.VISIBLE
        binding.expirationUsedDate.visibility = View.VISIBLE
    }

    override fun showCopied() {
        val context = context ?: return
        Toast.makeText(context, R.string.coupon_copied, Toast.LENGTH_SHORT).show()
    }

    override fun showBarcode(url: String) {
        val context = context ?: return
        // adjustViewBounds keeps the barcode's aspect ratio inside the dialog; OK with a null
        // listener just dismisses it.
        val image = ImageView(context).apply { adjustViewBounds = true }
        image.loadImage(url)
        AlertDialog.Builder(context).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun close() {
        onPopBackStackWithHook()
    }

    /** The extra information rows under the coupon. */
    class YLCouponDetailInformationAdapter : RecyclerView.Adapter<YLCouponDetailInformationAdapter.ViewHolder>() {
        /**
         * Filled from outside the adapter. getItemCount and binding read it directly, so whoever
         * changes it must notify the adapter.
         */
        val cells: MutableList<YLCouponDetailInformationCell> = ArrayList()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            // The platform's simple_list_item_2 layout, inflated below, has text1 and text2, so
            // these lookups find their views.
            val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
            val summary: TextView = view.findViewById<TextView>(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = cells.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = cells[position]
            holder.title.text = cell.title
            holder.title.setTextColor(cell.titleColor)
            // Visibility comes from each cell, so a row can hide its title or its summary on its
            // own.
            holder.title.visibility = cell.titleVisibility
            holder.summary.text = cell.summary
            holder.summary.setTextColor(cell.summaryColor)
            holder.summary.visibility = cell.summaryVisibility
        }
    }
}
