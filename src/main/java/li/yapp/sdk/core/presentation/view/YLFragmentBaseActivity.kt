/*
 * Hosts a YLRootFragment under an optional navigation bar with a close button, and derives the bar
 * title from intent extras. onCreate builds the layout, applies the title, then replaces the
 * content with a root fragment. onNewIntent recomputes the title and pushes a new root fragment
 * onto the back stack. Either way, the extras Bundle becomes the fragment's arguments after being
 * marked as not in a tab bar.
 */
package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.androidContentView
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityFragmentBinding
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

@AndroidEntryPoint
open class YLFragmentBaseActivity : Hilt_YLFragmentBaseActivity() {
    companion object {
        /**
         * Bundleキー定義
         */
        const val BUNDLE_NAVIGATION_TITLE: String = "NAVIGATION_TITLE"
        const val BUNDLE_NO_NAVIGATION_BAR = "NO_NAVIGATION_BAR"
    }

    lateinit var binding: ActivityFragmentBinding

    fun createCloseButtonData(): YLNavigationBar.NavigationBarButtonData {
        val iconResId = R.drawable.ic_close
        return YLNavigationBar.NavigationBarButtonData(
            this@YLFragmentBaseActivity::onClickClose,
            "close",
            null,
            iconResId,
            showBadge = false,
            setCustomTint = false
        )
    }

    /**
     * Jsonデータに基づく名称を設定します
     */
    fun applyEntryTitle(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // A null bundle, or an entry JSON that yields null, returns early and leaves the current
        // title unchanged.
        val entry = YLGsonUtil.gson().fromJson(bundle.getString("entry"), YLTabbarJSON.Entry::class.java)
            ?: return
        // The title is taken in this order: the NAVIGATION_TITLE extra, then the entry title with
        // each CRLF pair replaced by a space, then the entry id. Otherwise the title is hidden and
        // set empty. Example: the title "A" CRLF "B" becomes "A B", while a lone line feed is
        // kept.
        navigationTitle = bundle.getString(BUNDLE_NAVIGATION_TITLE) ?: if (entry.title?.isNotEmpty() == true) {
            entry.title?.let { Pattern.compile("\r\n").matcher(it).replaceAll(" ") }
        } else if (entry.id.isNotEmpty()) {
            entry.id
        } else {
            setNavigationTitleInvisible()
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 遷移アニメーションの開始を延期する
        supportPostponeEnterTransition()
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ナビゲーションバーの初期化
        navigationBarBinding = binding.navigationBarLayout
        val bundle = intent.extras
        // The bar is hidden when NO_NAVIGATION_BAR holds any non-empty String; an absent key or a
        // non-String value reads as empty and keeps the bar.
        if (bundle != null && bundle.getString(BUNDLE_NO_NAVIGATION_BAR, "").isNotEmpty()) {
            // ナビゲーションバーを表示しない
            binding.navigationBar.visibility = View.GONE
            binding.navigationBarPadding.visibility = View.GONE
        } else {
            // ナビゲーションバーを表示する
            val navigationBar = YLNavigationBar(this)
            val rightView = navigationBar.createRightNavigationButtonsView(listOf(
                createCloseButtonData()
            ))
            navigationBarBinding?.let { binding -> navigationBar.draw(binding, null, rightView, false) }
        }

        // EntryからNavigationTitleを設定する
        applyEntryTitle(bundle)

        // カスタム設定
        YLCustomView.customActivityView(this)

        // The title is copied after applyEntryTitle so the fragment receives the computed value.
        val fragment = YLRootFragment()
        fragment.navigationTitle = navigationTitle

        // This changes the intent's extras Bundle itself, which then becomes the fragment's
        // arguments; with no extras, the fragment gets null arguments.
        bundle?.putBoolean("BUNDLE_IS_IN_TAB_BAR", false)
        fragment.arguments = bundle
        // Replaced without a back stack entry, so this fragment is the activity's base content.
        supportFragmentManager
                .commit {
                    replace(R.id.content, fragment)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    setReorderingAllowed(true)
                }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // intent更新
        val extras = intent.extras
        applyEntryTitle(extras)

        // fragment更新
        extras?.putBoolean("BUNDLE_IS_IN_TAB_BAR", false)

        val fragment = YLRootFragment().apply {
            arguments = extras
        }
        // Unlike in onCreate, the replacement is added to the back stack, so back returns to the
        // previous root fragment.
        supportFragmentManager.commit {
            replace(R.id.content, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
        }
    }

    /**
     * 便宜用SnackBarアラート表示
     */
    fun showMessageSnackbar(@StringRes stringId: Int, errorType: ErrorType) {
        // The snackbar is anchored to the first child of the content view.
        makeErrorMessageSnackbar(androidContentView.getChildAt(0), errorType, stringId)
                .show()
    }
}
