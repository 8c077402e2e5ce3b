/*
 * Hosts a link's content inside a bottom sheet that opens fully expanded, and reports back to the
 * parent which link, if any, the user left through. newInstance stores the link in the arguments.
 * onViewCreated then adds either a TabWebViewFragment or a YLRootFragment as a child, depending on
 * YLAPIUtil.isWebViewLink. The parent receives results under REQUEST_KEY_REDIRECT_TRANSITION:
 * onRedirect sends the link's href and type and dismisses, while a cancel sends a null URL. A
 * web-view child closes the sheet by posting a result under the private child request key.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBinding
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment(), YLRedirectConfig.OnRedirectListener {

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: DialogFragmentBaseBottomSheetBinding

    /**
     * テーマを設定
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel still posts a result, with a null URL, so the parent hears of it. A redirect
        // posts the real href instead, which is how the parent tells the two apart; dismiss()
        // alone does not trigger onCancel.
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf().apply {
                putString(EX_TRANSITION_URL, null)
            }
        )
    }

    /**
     * ボトムシートダイアログを生成
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 表示時にボトムシートを展開する
        dialog.setOnShowListener {
            // The sheet container is looked up only once the dialog is shown, when it exists.
            // Setting STATE_EXPANDED opens the sheet fully instead of leaving it at peek height.
            val bottomSheet = requireDialog()
                .findViewById<View>(li.yapp.sdk.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * 基底Viewを生成
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogFragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * リダイレクトを設定
     * @param link リダイレクト先のリンク
     * @return リダイレクトが成功したかどうか
     */
    override fun onRedirect(link: YLLink): Boolean {
        val href = link.href
        val type = link.type
        // The result is set before dismiss() so the parent receives the href and type as the sheet
        // closes. Returning true reports the redirect as handled here.
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION,
            bundleOf().apply {
                putString(EX_TRANSITION_URL, href)
                putString(EX_TRANSITION_TYPE, type)
            }
        )
        dismiss()
        return true
    }

    /**
     * Viewを生成後の処理を設定する
     * リンク先がWebViewのリンクか判定し、TabWebViewFragmentまたはYLRootFragmentのインスタンスを生成
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no link argument, nothing is added and the sheet stays empty.
        arguments?.getString(ARGS_LINK)?.let { link ->
            val fragment = if (YLAPIUtil.isWebViewLink(requireContext(), link)) {
                // The knob bar is hidden when web content is hosted and shown for any other
                // content.
                binding.knobBar.visibility = View.GONE
                // WebView側からの結果を受け取ったらダイアログを閉じる
                childFragmentManager.setFragmentResultListener(
                    BOTTOM_SHEET_REQUEST_KEY,
                    viewLifecycleOwner
                ) { _, _ -> dismiss() }
                // The key passed to the web fragment is the same one listened for above. That is
                // what ties the child's result to the dismiss().
                TabWebViewFragment.newInstance(link, false, false, BOTTOM_SHEET_REQUEST_KEY)
            } else {
                YLRootFragment().apply {
                    binding.knobBar.visibility = View.VISIBLE
                    // The root fragment receives a synthetic entry built from the link with type
                    // application/json. The entry is serialized to JSON under the "entry" key.
                    arguments = bundleOf(
                        "entry" to YLGsonUtil.gson().toJson(
                            YLCommonEntry.makeFakeEntry(link, "application/json")
                        )
                    )
                }
            }
            childFragmentManager.beginTransaction()
                .add(R.id.content, fragment, null)
                .commit()
        }
    }

    companion object {
        private const val ARGS_LINK = "ARGS_LINK"
        private const val BOTTOM_SHEET_REQUEST_KEY = "bottom_sheet_request_key"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
        const val EX_TRANSITION_TYPE = "EX_TRANSITION_TYPE"
        const val REQUEST_KEY_REDIRECT_TRANSITION = "REQUEST_KEY_REDIRECT_TRANSITION"

        /**
         * onViewCreated reads the link back under ARGS_LINK.
         */
        fun newInstance(link: String): YLFragmentBaseBottomSheetDialog {
            val bundle = Bundle().apply {
                putString(ARGS_LINK, link)
            }
            return YLFragmentBaseBottomSheetDialog().apply {
                arguments = bundle
            }
        }
    }
}
