/*
 * One page of the photo dialog. getInstance stores the URL in the fragment arguments, and
 * onCreateView reads it back and binds a YLPhotoViewModel. For a non-empty URL it then loads the
 * photo fit-centred with a PhotoLoadListener. Taps reported through the model's CallBack are
 * forwarded to this fragment's callBack.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import li.yapp.sdk.databinding.PagerPhotoBinding
import li.yapp.sdk.support.YLGlideSupport

/**
 * 写真ダイアログの1ページ。写真の外側をタップすると callBack に伝える
 */
class YLPhotoFragment : Fragment(), YLPhotoViewModel.CallBack {
    interface CallBack {
        fun onClick()
    }

    var callBack: CallBack? = null

    /**
     * A plain instance rather than one from a ViewModelProvider, so a recreated fragment builds a
     * new one and reloads from its arguments.
     */
    private val viewModel = YLPhotoViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PagerPhotoBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.callBack = this

        // A missing argument becomes an empty string; the model then holds an empty URL and no
        // load starts.
        val url = arguments?.getString(ARGS_URL).orEmpty()
        viewModel.photoUrl.value = url
        if (url.isNotEmpty()) {
            YLGlideSupport.with(this).fitCenter(url, binding.photo, null, PhotoLoadListener(context, binding))
        }
        return binding.root
    }

    /** YLPhotoViewModel.CallBack */
    override fun onClick() {
        callBack?.onClick()
    }

    companion object {
        private const val ARGS_URL = "ARGS_URL"

        fun getInstance(url: String): YLPhotoFragment = YLPhotoFragment().apply {
            arguments = bundleOf(ARGS_URL to url)
        }
    }
}
