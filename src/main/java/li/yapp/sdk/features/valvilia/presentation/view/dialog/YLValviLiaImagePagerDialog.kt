/*
 * Shows product images full screen in a ViewPager of YLValviLiaImageFragment pages, built from the
 * image list and start position in the arguments. Only the start page, and only on first creation,
 * receives the offset. That page turns off swiping on the dialog, shifts its image by the offset
 * and registers YLValviLiaImageLayoutListener. Each page change afterwards is reported to the
 * Callback given to newInstance.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import li.yapp.sdk.databinding.DialogValviLiaImagePagerBinding
import li.yapp.sdk.databinding.FragmentValviLiaImageBinding
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader

/**
 * 商品画像の拡大表示。詳細画面の画像の位置から中央へ動かして表示し、ページを送ると詳細画面の
 * ページャーも同じ画像へ動かす。
 */
class YLValviLiaImagePagerDialog : FullScreenDialog() {
    /**
     * Implemented by the screen that opened the dialog; it receives the index of each page the
     * user moves to.
     */
    interface Callback {
        fun changeImagePosition(position: Int)
    }

    companion object {
        private const val ARGS_IMAGES = "ARGS_IMAGES"
        private const val ARGS_POSITION = "ARGS_POSITION"
        private const val ARGS_ROOT_HEIGHT = "ARGS_ROOT_HEIGHT"
        private const val ARGS_OFFSET = "ARGS_OFFSET"

        /**
         * offset is the vertical distance from the tapped image to the centre of the screen; the
         * first image starts there and moves to the centre.
         */
        fun newInstance(
            images: ArrayList<String>,
            position: Int,
            rootHeight: Int,
            offset: Float,
            callback: Callback,
        ): YLValviLiaImagePagerDialog {
            // The callback is held on the instance, not in the arguments bundle.
            return YLValviLiaImagePagerDialog().apply {
                arguments = bundleOf(
                    ARGS_IMAGES to images,
                    ARGS_POSITION to position,
                    ARGS_ROOT_HEIGHT to rootHeight,
                    ARGS_OFFSET to offset,
                )
                this.callback = callback
            }
        }
    }

    /**
     * Set by newInstance; not restored when the framework recreates the dialog.
     */
    var callback: Callback? = null

    private var binding: DialogValviLiaImagePagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing list gives an empty pager.
        val images = args.getStringArrayList(ARGS_IMAGES) ?: arrayListOf()
        val position = args.getInt(ARGS_POSITION)
        val offset = args.getFloat(ARGS_OFFSET)
        val binding = DialogValviLiaImagePagerBinding.inflate(inflater, container, false).also { this.binding = it }
        // Only the current page is resumed. The state adapter destroys off-screen page fragments
        // and keeps their saved state.
        binding.pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = images.size

            // The offset goes only to the start page and only when there is no saved state.
            // Recreated or other pages get 0f, which the page treats as no animation. For example,
            // position 2 with offset 120f gives page 2 the value 120f and every other page 0f.
            override fun getItem(index: Int): Fragment =
                YLValviLiaImageFragment.newInstance(images[index], if (index == position && savedInstanceState == null) offset else 0f)
        }
        // Set before the listener is added, so the start page is not reported to the callback.
        binding.pager.currentItem = position
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                callback?.changeImagePosition(position)
            }
        })
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this changeSwipeEnable does nothing, because binding is null.
        binding = null
    }

    /**
     * Paging is held off while the opening animation runs.
     */
    fun changeSwipeEnable(enable: Boolean) {
        binding?.pager?.setScrollable(enable)
    }

    /**
     * 拡大表示の 1 枚
     */
    class YLValviLiaImageFragment : Fragment() {
        /**
         * Keys of the page's own arguments: the image URL and its start offset.
         */
        companion object {
            private const val ARGS_URL = "ARGS_URL"
            private const val ARGS_OFFSET = "ARGS_OFFSET"

            fun newInstance(url: String, offset: Float): YLValviLiaImageFragment =
                YLValviLiaImageFragment().apply {
                    arguments = bundleOf(ARGS_URL to url, ARGS_OFFSET to offset)
                }
        }

        lateinit var binding: FragmentValviLiaImageBinding
        lateinit var dialogFragment: YLValviLiaImagePagerDialog

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Pages must live under this dialog; under any other parent, or none, the cast fails.
            dialogFragment = parentFragment as YLValviLiaImagePagerDialog
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentValviLiaImageBinding.inflate(inflater, container, false)
            val args = requireArguments()
            // A missing URL becomes an empty string. FIT_CENTER keeps the whole image inside the
            // page.
            ValviLiaImageLoader().loadImage(binding.itemImage, url = args.getString(ARGS_URL) ?: "", scaleType = ImageView.ScaleType.FIT_CENTER)
            // Tapping anywhere on a page closes the whole dialog.
            binding.root.setOnClickListener { dialogFragment.dismiss() }
            val offset = args.getFloat(ARGS_OFFSET)
            if (offset != 0f) {
                // Starts at the tapped image's place; the layout listener moves it to the centre.
                dialogFragment.changeSwipeEnable(false)
                // For offset 120f the image is drawn 120 pixels above its laid-out place.
                binding.itemImage.translationY = -offset
                binding.itemImage.viewTreeObserver.addOnGlobalLayoutListener(YLValviLiaImageLayoutListener(this))
            }
            return binding.root
        }
    }
}
