/*
 * Lists a coupon feed and turns list actions into navigation. onCreate wires the fragment as
 * YLCouponViewModel's Callback, sets the request URL and reloads whenever saved favorites change.
 * onViewCreated runs the state collector and three jobs while the view is at least STARTED, and
 * onResume reloads again. Cells are bound with the view model as their callback, so card and heart
 * taps go to the view model, which calls back here to open a detail, register, track or show
 * errors.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellCouponListBinding
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

/**
 * クーポン一覧画面: the coupons of a feed as cards; a tap opens the coupon's detail, the heart
 * adds or removes it from the favourites.
 */
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment(), YLCouponViewModel.Callback {

    val viewModel: YLCouponViewModel by viewModels()

    lateinit var binding: FragmentCouponBinding

    @JvmField
    val adapter = YLCouponAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.callback = this
        // An argument URL takes precedence over the tab's link; this URL is also the one sent with
        // favorite events.
        viewModel.requestUrl = args.getString(YLRouter.BUNDLE_REQUEST_URL) ?: tabbarLink.href
        lifecycleScope.launch {
            // Tied to the fragment's lifecycle, not the view's: collection runs from STARTED, is
            // cancelled at STOPPED and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventSingleton.savedFavorites.events.collect { reloadData() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponBinding.inflate(inflater, container, false)
        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
        binding.couponList.adapter = adapter
        viewModel.noCouponVisibility.observe(viewLifecycleOwner) { binding.emptyMessage.visibility = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The four collectors share the view's lifecycle. They start at STARTED, are cancelled
        // together at STOPPED, restart together, and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(StateCollector(this@YLCouponFragment)) }
                launch { CellsCollectionJob(this@YLCouponFragment).run() }
                launch { EmptyMessageColorJob(this@YLCouponFragment).run() }
                launch { ExpirationCountdownJob(this@YLCouponFragment).run() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, clearing inAnimation first, as showCouponDetail also does.
        viewModel.inAnimation = false
        reloadData()
    }

    override fun onDestroyView() {
        // The view model is notified before the view is torn down.
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun showCacheWarning(errorType: ErrorType) {
        activity?.makeLoadDataErrorSnackbar(binding.root, errorType) { reloadData() }?.show()
    }

    override fun updateFavorites() {
        // Rebinds every cell.
        adapter.notifyDataSetChanged()
    }

    override fun showCouponDetail(cell: YLCouponCell, vararg pairs: Pair<View?, String?>?) {
        viewModel.inAnimation = false
        // The detail replaces the list inside the list's parent container. No parent, a parent
        // without an id, or a detached fragment means nothing opens.
        val container = (view?.parent as? View)?.id ?: return
        if (container == View.NO_ID || !isAdded) return
        val detail = YLCouponDetailFragment().apply {
            // Copies the list's arguments, then adds the cell's link as the request URL and its
            // coupon id, which the detail prefers over the URL.
            arguments = Bundle(this@YLCouponFragment.args).apply {
                putString(YLRouter.BUNDLE_REQUEST_URL, cell.link.href)
                putString(YLCouponDetailFragment.BUNDLE_COUPON_ID, cell.coupon.id)
            }
        }
        // addToBackStack lets Back return to the list, whose view is then rebuilt and reloaded.
        parentFragmentManager.beginTransaction()
            .replace(container, detail)
            .addToBackStack(null)
            .commit()
    }

    override fun sendScreen(title: String, id: String?) {
        // Both tracking calls receive the same id, which may be null.
        AnalyticsManager.sendScreenTrackingForYappli(title, id)
        AnalyticsManager.sendScreenTrackingForApp(id)
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) {
        val context = context ?: return
        AnalyticsManager.sendEventForFreeLayoutFavorite(context, couponTitle, viewModel.requestUrl.orEmpty(), couponId)
    }

    override fun startTransitionAnimation(v: View, cell: YLCouponCell) {
        // Ignores the view and opens the detail directly.
        showCouponDetail(cell)
    }

    override fun startRegistrationActivity(cell: YLCouponCell) {
        // Opens only the first registration link; with none, nothing opens.
        val href = cell.registrationLinks.firstOrNull()?.href ?: return
        YLRouter.redirectToUrl(this, href, force = true)
    }

    override fun showFavoriteErrorMessage(errorType: ErrorType) {
        activity?.makeErrorMessageSnackbar(binding.root, errorType)?.show()
    }

    /** The coupon cards; each cell's clicks go to the view model. */
    class YLCouponAdapter(private val fragment: YLCouponFragment) : RecyclerView.Adapter<YLCouponAdapter.ViewHolder>() {
        var cells: MutableList<YLCouponCell> = ArrayList()

        class ViewHolder(val binding: CellCouponListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(CellCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = cells.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = cells[position]
            // The view model receives this cell's actions. It is set on every bind because a
            // recycled holder gets a different cell.
            cell.callback = fragment.viewModel
            // The cell first: a started lifecycle owner runs the bindings at once.
            holder.binding.setCell(cell)
            holder.binding.lifecycleOwner = fragment.viewLifecycleOwner
            holder.binding.card.setOnClickListener { cell.onCouponClick(it) }
            holder.binding.favorite.setOnClickListener { cell.onFavoriteClick() }
            // Forces the bindings to run now, so a recycled card does not show the previous cell
            // for a frame.
            holder.binding.executePendingBindings()
        }
    }
}
