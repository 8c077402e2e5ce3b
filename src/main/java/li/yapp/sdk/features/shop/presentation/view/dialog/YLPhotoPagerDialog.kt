/*
 * Full-screen dialog that pages through shop photos, opened at a chosen index and closed by
 * tapping the background, the close button or a photo. The link list travels in the arguments as
 * Moshi JSON and is decoded in onCreateView into a lazily created adapter. Each page selection
 * updates the "n/total" indicator in the view model. It also publishes the position as a fragment
 * result under DIALOG_DISMISS_REQUEST_KEY, so a listener on that key gets the last selected index.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.core.presentation.view.customview.setOnAnimationClick
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import li.yapp.sdk.core.util.YLMoshiUtil
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.model.gson.YLLink

class YLPhotoPagerDialog : FullScreenDialog(), YLPhotoPagerAdapter.CallBack {

    companion object {
        const val DIALOG_DISMISS_REQUEST_KEY: String = "DIALOG_DISMISS_REQUEST_KEY"
        const val RESULT_INDEX_KEY: String = "RESULT_INDEX_KEY"
        private const val ARGS_LINKS: String = "ARGS_LINKS"
        private const val ARGS_INDEX: String = "ARGS_INDEX"

        fun newInstance(links: List<YLLink>, index: Int): YLPhotoPagerDialog = YLPhotoPagerDialog().apply {
            arguments = Bundle().apply {
                // Links are serialized so the list survives fragment recreation through the
                // arguments Bundle.
                putString(ARGS_LINKS, YLMoshiUtil.getListJsonAdapter(YLLink::class.java).toJson(links))
                putInt(ARGS_INDEX, index)
            }
        }
    }

    // region fields
    private val viewModel: YLPhotoPagerDialogViewModel = YLPhotoPagerDialogViewModel()

    private lateinit var binding: DialogImagePagerBinding

    private val adapterLazy: Lazy<YLPhotoPagerAdapter> = lazy {
        YLPhotoPagerAdapter(childFragmentManager)
    }
    // endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // A null design color keeps the default window background.
        val GRAY = viewModel.designConfig.backGroundColor.value
        window?.also { window ->
            GRAY?.also {
                window.setBackgroundDrawable(ColorDrawable(it))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImagePagerBinding.inflate(inflater, container, false).apply {
            viewModel = this@YLPhotoPagerDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.root.apply {
            setOnClickListener { dismiss() }
        }

        // A null decode result falls back to an empty list, and a missing index defaults to 0.
        val links =  YLMoshiUtil.getListJsonAdapter<YLLink>(YLLink::class.java).fromJson(arguments?.getString(ARGS_LINKS, "") ?: "") ?: listOf()
        val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0

        binding.photoPager.also { pager ->
            pager.adapter = adapterLazy.value.apply {
                callBack = this@YLPhotoPagerDialog
                // The adapter outlives the view, so clearing first keeps a recreated view from
                // doubling the list.
                urls.clear()
                urls.addAll(links)
                notifyDataSetChanged()
            }
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    updateIndicatorText(position)
                    Bundle().apply {
                        putInt(RESULT_INDEX_KEY, position)
                    }.also {
                        // Each selection replaces any pending result, so only the latest position
                        // is delivered.
                        setFragmentResult(DIALOG_DISMISS_REQUEST_KEY, it)
                    }
                }
            })
            pager.currentItem = index
        }
        // onPageSelected does not fire when the index equals the current item, e.g. 0, so the text
        // is set directly. Index 2 of 5 photos shows "3/5".
        updateIndicatorText(index) // 表示されるpageのindex
        binding.close.also {
            it.setOnAnimationClick { dismiss() }
        }

        // インジケータ表示
        viewModel.indicatorVisibility.value = if (links.size > 1) View.VISIBLE else View.GONE

        return binding.root
    }

    private fun updateIndicatorText(index: Int) {
        viewModel.indicatorText.value = "${index + 1}/${adapterLazy.value.count}"
    }

    /** YLPhotoPagerAdapter.CallBack */
    override fun onClick() {
        dismiss()
    }
}
