/*
 * Shows a list of barcode reader history cells and relays the view model's navigation requests to
 * the host. newInstance stores a completion string in the arguments. onCreateView inflates the
 * binding, and onActivityCreated wires the binding, adapter and LiveData observer before passing
 * that string to viewModel.reloadData. The fragment is the view model's CallBack, so the view
 * model can close the activity with a URL or pop the back stack.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBinding
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBinding
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel

@AndroidEntryPoint
class YLBarcodeReaderHistoryFragment: Hilt_YLBarcodeReaderHistoryFragment(), YLBarcodeReaderHistoryViewModel.CallBack {
    internal val viewModel: YLBarcodeReaderHistoryViewModel by viewModels()

    /**
     * Assigned in onCreateView, which the framework runs before onActivityCreated reads it;
     * reading it earlier throws.
     */
    lateinit var binding: FragmentBarcodeReaderHistoryBinding

    private val historyAdapter: MyHistoryAdapter = MyHistoryAdapter()

    /**
     * The safe cast makes this a no-op when the host is any other activity type.
     */
    override fun finishActivity(url: String){
        (activity as? YLBarcodeReaderActivity)?.finishActivity(url)
    }

    companion object {
        /**
         * The key written here must match the one read in onActivityCreated, or no reload happens.
         */
        fun newInstance(completion: String): YLBarcodeReaderHistoryFragment {
            return YLBarcodeReaderHistoryFragment().apply {
                val bundle = Bundle()
                bundle.putString("EX_BARCODE_COMPLETION", completion)
                arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.also {
            // The callback is registered before reloadData is triggered at the end of this block.
            viewModel.callBack = this

            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            binding.historyList.adapter = historyAdapter
            binding.historyList.layoutManager = LinearLayoutManager(activity)

            // A null value is skipped, so the previous list stays on screen; any other value
            // replaces the whole list and redraws every row.
            viewModel.cells.observe(viewLifecycleOwner, Observer { result ->
                if (result == null) return@Observer
                historyAdapter.items.clear()
                historyAdapter.items.addAll(result)
                historyAdapter.notifyDataSetChanged()
            })
            arguments?.getString("EX_BARCODE_COMPLETION")?.also { viewModel.reloadData(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_reader_history, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        AnalyticsManager.sendScreenTrackingForCodeReaderHistory(activity as Activity)
    }

    override fun popBackStack() {
        // Pops the top back stack entry; does nothing while fragmentManager is null.
        fragmentManager?.popBackStack()
    }

    class MyHistoryAdapter : RecyclerView.Adapter<MyHistoryAdapter.ViewHolder>() {
        val items: ArrayList<YLBarcodeReaderHistoryCell> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: CellBarcodeReaderHistoryBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_barcode_reader_history, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row's layout binds directly to its history cell through the layout's viewModel
            // variable.
            holder.binding.viewModel = items[position]
        }

        inner class ViewHolder(val binding: CellBarcodeReaderHistoryBinding): RecyclerView.ViewHolder(binding.root)
    }
}
