/*
 * Shows a product detail screen as a horizontally swiping carousel of vertical product pages, with
 * a toolbar of link buttons and an info panel that slides up over the page. Entries flow from the
 * view model's listItem flow into MyFragmentPagerAdapter, which repeats the list three times;
 * after each swipe settles the pager jumps back to the same entry in the middle copy, so swiping
 * can go on in both directions. The view model calls back through its Callback interface: focus
 * rebuilds the toolbar and info panel, click shows or hides the surrounding chrome, load reloads
 * the visible page, and the open methods send analytics before opening a web page, mail, the
 * dialer or a share dialog. The binding, the adapter, isInfoViewShown and navigationTitle are
 * shared by all of these, and onCreateView must run before onActivityCreated, which hands the view
 * model to the binding and the adapter.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.animation.MarginAnimation
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellProductDetailToolbarBinding
import li.yapp.sdk.databinding.FragmentProductDetailBinding
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * 商品詳細画面用Fragment
 */
class YLProductDetailFragment : YLBaseFragment(), YLProductDetailViewModel.Callback {

    companion object {
        /**
         * ログタグ
         */
        private val TAG = "YLProductDetailFragment"
    }

    /**
     * バインディング
     */
    private lateinit var binding: FragmentProductDetailBinding

    /**
     * ViewModel
     */
    private val viewModel by lazy {
        (activity?.application as? BaseApplication)?.let { application ->
            ViewModelProvider(this@YLProductDetailFragment, YLProductDetailViewModel.Factory(
                toolbarColor = application.getConfig("toolbar-tint-color"),
                callback = this@YLProductDetailFragment
            )).get(YLProductDetailViewModel::class.java)
        }
    }

    /**
     * ナビゲーションバーのコンテナ
     */
    private var navigationBarContainer: View? = null

    /**
     * アイテム情報を表示するかどうか
     */
    private var isInfoViewShown = true

    /**
     * ナビゲーション表示用タイトル
     */
    private var navigationTitle: String? = null

    /**
     * フラグメントアダプタ
     */
    private var pagerAdapter: MyFragmentPagerAdapter? = null

    /**
     * Viewの生成
     *
     * @param inflater FragmentのView生成を代行（継承）するLayoutInflater
     * @param container 継承画面のViewGroup
     * @param savedInstanceState フラグメントの状態保存Bundle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so a view model callback that reaches this fragment before this
        // assignment throws UninitializedPropertyAccessException; the view is not attached here
        // because the framework attaches the returned root itself.
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)

        // The child fragment manager makes the page fragments children of this fragment; the
        // adapter starts with no entries and no view model, which arrive later from the listItem
        // collection and from onActivityCreated.
        pagerAdapter = MyFragmentPagerAdapter(childFragmentManager)
        val pager = binding.viewPager
        pager.setFadeEnabled(true)
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // nop
            }

            // Page selection only sends analytics; the initial page is tracked separately with
            // sendScreenTrackingForProductDetail when the list arrives.
            override fun onPageSelected(position: Int) {
                (pager.adapter as? MyFragmentPagerAdapter)?.apply {
                    // The modulo maps a position in any of the three copies back to its entry:
                    // with 4 entries, positions 1, 5 and 9 all give entries[1].
                    val entry = entries[position % entries.size]
                    activity?.let {
                        AnalyticsManager.sendScreenTrackingForProductDetailSwipe(
                            activity = it,
                            title = entry.title,
                            subtitle = entry.id
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The index is read before the state is checked, so both branches below work on
                // the same current item.
                val idx = pager.currentItem
                // Reloading as soon as the swipe starts settling lets the page being landed on
                // refresh its data during the settle.
                if (state == ViewPager.SCROLL_STATE_SETTLING) reloadCurrentVerticalFragment()
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 3倍に並べたページの中央ブロックへ戻す
                    val offset = pagerAdapter?.count?.div(3) ?: 0
                    // Worked example: 4 entries give a count of 12 and an offset of 4; settling at
                    // index 9 in the third copy gives 4 + 9 % 4 = 5, the same entry in the middle
                    // copy, while index 5 gives 5 again and no jump is made.
                    val nextIdx = offset + idx % offset
                    // The jump is made without smooth scrolling, so the same entry is shown and
                    // the swipe into the middle copy is not visible.
                    if (idx != nextIdx) pager.setCurrentItem(nextIdx, false)

                }
            }

        })

        // The info panel takes the app-wide list cell styles; this block and the navigation bar
        // lookup only run while the fragment is attached to an activity.
        activity?.let { activity ->
            YLCustomView.customListViewCell(activity, binding.infoInner)
            YLCustomView.customListViewCellText(activity, binding.infoTitle)
            YLCustomView.customListViewCellDetailText(activity, binding.infoSummary)
            YLCustomView.customItemInfoView(activity, binding.infoBackground)

            ((activity.application as BaseApplication).getConfig("tabbar-selected-item-title-color"))?.let { colorCode ->
                if (colorCode.isNotEmpty()) {
                    // Both toolbar icons are tinted only when the selected-item title color is
                    // configured and non-empty; Color.parseColor throws IllegalArgumentException
                    // for a value it cannot parse.
                    val toolbarBinding = binding.toolbar
                    YLCustomView.customImageWithColorOverlay(
                        context = activity,
                        imageView = toolbarBinding.toolbarActionButton,
                        iconId = R.drawable.action_btn,
                        color = Color.parseColor(colorCode)
                    )
                    YLCustomView.customImageWithColorOverlay(
                        context = activity,
                        imageView = toolbarBinding.toolbarInfoButton,
                        iconId = R.drawable.ico_yp_16,
                        color = Color.parseColor(colorCode)
                    )
                }
            }
            // The navigation bar belongs to the activity's layout, not this fragment's view; if
            // that id is absent, findViewById gives null and the cast to View throws.
            navigationBarContainer = activity.findViewById<View>(R.id.navigation_bar_container) as View
        }

        // The title is resolved in order: the base class title, then the NAVIGATION_TITLE
        // argument, then the tab bar entry title, each step running only while the result is still
        // null or empty.
        navigationTitle = super.getNavigationTitle()

        // 引数からナビゲーションタイトルを取得する
        if (navigationTitle.isNullOrEmpty()) {
            navigationTitle = args.getString("NAVIGATION_TITLE", "")
        }

        // TabbarEntryからタイトルを取得する
        if (navigationTitle.isNullOrEmpty()) {
            // The double-bang means a missing tab bar entry throws here whenever neither earlier
            // source gave a title.
            navigationTitle = tabbarEntry!!.title
        }

        // The view model is null when the application is not a BaseApplication, and then no list
        // is collected and the pager stays empty.
        viewModel?.apply {
            // On Main, not Main.immediate: in an immediate coroutine the launches of the pages made
            // here (their view scope's watch of their view among them) wait until this block has
            // run, so a page that the pager drops in it would never have its fetch cancelled.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Each emission replaces the whole entry list, sets paging on or off, and moves
                // the pager back to the chosen start page.
                listItem.collect { entries ->
                    binding.viewPager.setPagingEnabled(enablePaging)
                    pagerAdapter?.entries = entries
                    pagerAdapter?.notifyDataSetChanged()

                    // The start index is the first page of the middle copy plus the position of
                    // the entry whose first link matches the tab bar link: with 4 entries and a
                    // match at i = 2 it is 4 + 2 = 6, and with no match it stays 4, the first
                    // entry.
                    var index = (pagerAdapter?.count ?: 0) / 3
                    for (i in entries.indices) {
                        // Every entry needs at least one link, since link[0] is read for each
                        // entry until a match is found.
                        if (entries[i].link[0].href == tabbarLink.href) {
                            index += i
                            break
                        }
                    }
                    binding.viewPager.setCurrentItem(index, false)
                    // The guard keeps an empty list away from the modulo below.
                    if (entries.isNotEmpty()) {
                        val entry = entries[binding.viewPager.currentItem % entries.size]
                        activity?.let { activity ->
                            AnalyticsManager.sendScreenTrackingForProductDetail(
                                activity = activity,
                                title = entry.title,
                                subtitle = entry.id
                            )
                        }
                    }
                }
            }
        }

        // View自身を適用
        return binding.root
    }

    /**
     * Activityが生成された後
     *
     * @param savedInstanceState フラグメントの状態保存Bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so the binding and adapter already exist when the view
        // model is handed to them.
        super.onActivityCreated(savedInstanceState)

        // ViewModelの設定
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbar.viewModel = viewModel
        // Only pages that getItem creates after this point get the view model as their delegate.
        pagerAdapter?.viewModel = viewModel
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Viewが破棄された時
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The navigation bar may have been faded out by productDetailItemDidClick; fading it in
        // here keeps it from staying hidden in the activity after this screen goes away.
        fadeIn(navigationBarContainer)
    }

    /**
     * ナビゲーションで表示される文字列
     *
     * @return null or ナビゲーションで表示される文字列
     */
    override fun getNavigationTitle(): String? {
        // openWeb, openMail and openTel send this same value as the product title in their
        // analytics events.
        return navigationTitle
    }

    /**
     * ナビゲーションで表示される文字列を設定
     *
     * @param navigationTitle ナビゲーションで表示する文字列
     */
    override fun setNavigationTitle(navigationTitle: String?) {
        this.navigationTitle = navigationTitle
    }

    /**
     * 再生成されるときのメソッド
     */
    override fun onResume() {
        // Data is reloaded on every resume, including the first, so returning to this screen
        // fetches the list again.
        super.onResume()

        // 再読み込み
        reloadData()
    }
    /**
     * データ更新
     */
    override fun reloadData() {
        // Results come back through the listItem flow and productDetailItemDidLoad; the tab bar
        // entry is force-unwrapped, so a null entry throws here.
        viewModel?.reloadData(args, tabbarEntry!!)
    }

    /* ------------------------------------------*/
    // YLProductDetailDelegate
    /* ------------------------------------------*/
    /**
     * 商品詳細画面クリック時
     *
     * @param entry 詳細情報
     */
    override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {
        // モーダル表示中は何もしない
        if (binding.modalView.visibility == View.VISIBLE) return

        // The navigation bar's visibility decides the direction for all the chrome; when there is
        // no navigation bar the comparison is false and every click takes the fade-in branch.
        if (navigationBarContainer?.visibility == View.VISIBLE) { //ナビゲーションバーが表示されている場合
            fadeOut(navigationBarContainer)
            fadeOut(binding.toolbar.root)
            fadeOut(binding.info)
            // A zero image alpha hides the arrows but keeps their visibility and layout, so the
            // arrow visibility set in productDetailItemDidFocus is left untouched.
            binding.upwardsarrow.imageAlpha = 0
            binding.downwardsarrow.imageAlpha = 0
        } else {
            fadeIn(navigationBarContainer)
            fadeIn(binding.toolbar.root)
            fadeIn(binding.info)
            binding.upwardsarrow.imageAlpha = 255
            binding.downwardsarrow.imageAlpha = 255
        }
    }

    /**
     * 商品詳細のView表示
     *
     * @param entry  商品の詳細情報
     * @param detailItemCount  詳細項目数
     */
    override fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int) {
        val links = entry.link

        // The toolbar is cleared first, so repeated focus calls do not stack buttons from earlier
        // entries.
        binding.toolbar.customToolbar.removeAllViews()
        activity?.also { activity ->
            for (link in links) {
                // Only links with a non-empty title become toolbar buttons; each cell is tinted
                // with the configured color, or black when none is set.
                if (link.title.isNotEmpty()) {
                    val inflater = LayoutInflater.from(context)
                    val bindingToolbar = CellProductDetailToolbarBinding.inflate(inflater, binding.toolbar.customToolbar, false)
                    val colorString = (activity.application as BaseApplication).getConfig( "tabbar-selected-item-title-color")
                    bindingToolbar.cell = YLProductDetailToolbarCell(
                        title = entry.title,
                        link = link,
                        tintColor = if (colorString.isNullOrEmpty()) Color.BLACK else Color.parseColor(colorString),
                        viewModel = viewModel
                    )
                    binding.toolbar.customToolbar.addView(bindingToolbar.root)
                }
            }

            binding.infoTitle.text = entry.title
            binding.infoSummary.text = entry.summary
            // The category table is rebuilt from scratch: each category becomes one row with a
            // right-aligned label ending in a colon, followed by its term.
            binding.infoTable.removeAllViews()
            for (resource in entry.category) {
                val key = TextView(activity)
                key.setPadding(0, 0, 10, 0)
                key.gravity = Gravity.END
                key.text = "${resource.label}:"
                val value = TextView(activity)
                value.text = resource.term
                YLCustomView.customListViewCellText(activity, key)
                YLCustomView.customListViewCellDetailText(activity, value)
                val row = TableRow(activity)
                row.orientation = LinearLayout.HORIZONTAL
                row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                row.addView(key)
                row.addView(value)
                binding.infoTable.addView(row, TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT))
            }
            // Each view is measured at exactly the display width with unbounded height, so
            // measuredHeight is known at once without waiting for a layout pass.
            val displayWidth = YLWindowUtil.getDisplayWidth(activity)
            binding.infoTitle.measure(View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            binding.infoTable.measure(View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            binding.infoInner.measure(View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            binding.toolbar.root.measure(View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            // The panel background is sized to the measured height of the inner content, and
            // minMargin in toggleInfoView is later derived from this background's height.
            val backgroundLayoutParams = binding.infoBackground.layoutParams
            backgroundLayoutParams.height = binding.infoInner.measuredHeight
            binding.infoBackground.layoutParams = backgroundLayoutParams

            val layoutParams = binding.info.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = binding.infoInner.measuredHeight
            binding.info.layoutParams = layoutParams

            // The panel starts collapsed, so the first moveItemView or changeInfoView call flips
            // the flag to true and slides it up.
            isInfoViewShown = false

            val density = YLWindowUtil.getDensity(activity)
            // Worked example: at density 2 the margin is 40 px; with a 1000 px root and a 100 px
            // toolbar, maxHeight is 900 and maxMargin is 860, which pushes the 900 px panel down
            // so that 40 px of it stays within the area.
            val infoViewMargin = Math.round(20 * density)
            val rootViewHeight = binding.root.measuredHeight
            val toolbarHeight = binding.toolbar.root.measuredHeight
            val maxHeight = rootViewHeight - toolbarHeight
            val maxMargin = maxHeight - infoViewMargin
            val paramsInfo = binding.info.layoutParams as ViewGroup.MarginLayoutParams
            if (paramsInfo.topMargin != maxMargin) paramsInfo.setMargins(0, maxMargin, 0, 0)
            paramsInfo.height = maxHeight
            binding.info.layoutParams = paramsInfo

            val paramsUpperArrow = binding.upwardsarrow.layoutParams as ViewGroup.MarginLayoutParams
            // The up arrow sits 10 dp below the top of its container, and the down arrow sits one
            // margin above the collapsed panel's top, 820 px in the example above.
            paramsUpperArrow.topMargin = Math.round(10 * density)
            binding.upwardsarrow.layoutParams = paramsUpperArrow

            val paramsDownArrow = binding.downwardsarrow.layoutParams as ViewGroup.MarginLayoutParams
            paramsDownArrow.topMargin = maxMargin - infoViewMargin
            binding.downwardsarrow.layoutParams = paramsDownArrow

            // The arrows only show when there is more than one detail item; with 0 or 1 they are
            // GONE.
            val visibility = if (detailItemCount <= 1) View.GONE else View.VISIBLE
            binding.upwardsarrow.visibility = visibility
            binding.downwardsarrow.visibility = visibility
        }
    }

    /**
     * 商品読み込み完了
     *
     * @param urlString  商品のURL
     * @param entries  詳細項目
     */
    override fun productDetailItemDidLoad(urlString: String, entries: List<CatalogDetailJSON.Entry>) {
        pagerAdapter?.apply {
            // Only a load whose URL matches the current page's first link reloads that page, so
            // loads finishing for pages off screen are ignored; the modulo maps the pager position
            // back to its entry.
            val currentEntry = this.entries[(binding.viewPager.currentItem) % this.entries.size]
            if (currentEntry.link[0].href == urlString) reloadCurrentVerticalFragment()
        }
    }

    /**
     * アイテム情報Viewの移動
     */
    override fun moveItemView() {
        // The flag is flipped before animating, so true means slide the panel up and fade in the
        // modal; changeInfoView below does the same.
        isInfoViewShown = !isInfoViewShown
        toggleInfoView(isInfoViewShown)
    }

    /**
     * 「詳細情報」ボタンタップ時
     */
    override fun changeInfoView() {
        isInfoViewShown = !isInfoViewShown
        toggleInfoView(isInfoViewShown)
    }
    /**
     * Webで情報表示
     *
     * @param link リンク
     * @param label ラベル
     */
    override fun openWeb(link: YLLink, label: String) {
        // The link object passed in is changed in place to text/html before YLRedirectConfig
        // receives it as a fake entry.
        link.type = "text/html"
        activity?.also {
            // The analytics button name comes from buttonLabelFor and is an empty string for
            // titles it does not know.
            AnalyticsManager.sendEventForProductDetailButton(
                activity = it,
                productTitle = navigationTitle,
                title = buttonLabelFor(link.title),
                category = label
            )
        }
        YLRedirectConfig.from(this)
            .fakeEntry(link)
            .redirect()
    }

    /**
     * メーラー呼び出し
     *
     * @param link リンク
     * @param label ラベル
     */
    override fun openMail(link: YLLink, label: String) {
        activity?.also {
            AnalyticsManager.sendEventForProductDetailInquire(
                activity = it,
                productTitle = navigationTitle,
                title = buttonLabelFor(link.title),
                category = label
            )
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The message/rfc822 type restricts the chooser to apps that handle email.
            type = "message/rfc822"
            val url = Uri.parse(link.href).toString()
            // The address is the part after the first colon: splitting "mailto:x" gives ["mailto",
            // "x"] and index 1 is taken; an href with no colon leaves a single element and index 1
            // throws.
            val emails = url.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emails.toTypedArray()[1]))
        }
        startActivity(intent)

    }

    /**
     * 電話ダイアログ表示
     *
     * @param context コンテキスト
     * @param link リンク
     * @param label ラベル
     */
    override fun openTel(context: Context, link: YLLink, label: String) {
        activity?.also {
            AnalyticsManager.sendEventForProductDetailCall(
                activity = it,
                productTitle = navigationTitle,
                title = buttonLabelFor(link.title),
                category = label
            )
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.call_telephone))
        val urlUri = Uri.parse(link.href)

        val options = arrayOf<CharSequence>(urlUri.host ?: "")
        builder.setItems(options) { _, item ->
            when (item) {
                0 -> {
                    // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                    // permission is needed.
                    val uri = Uri.parse("tel:" + urlUri.host)
                    run {
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * 共有ダイアログ表示
     *
     * @param shareUrl 共有URL
     * @param entry エントリ
     */
    override fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry) {
        // Image sharing is enabled, with the image URL taken from the entry's first link and the
        // MIME type from its content, or an empty string when there is none.
        val shareMenuDialog = YLShareMenuDialog.newInstance(
            canImageShare = true,
            title = entry.title,
            id = entry.id,
            imageUrlString = entry.link[0].href,
            mimeType = entry.content?.type ?: "",
            shareUrlString = shareUrl
        )
        // The listener only sends analytics for the chosen share item; the dialog itself does the
        // sharing.
        shareMenuDialog.listener = (object : YLShareMenuDialog.OnShareItemClickListener {
            override fun onItemClick(category: String, title: String) {
                activity?.apply {
                    AnalyticsManager.sendEventForProductDetailAction(
                        activity = this,
                        category = category,
                        title = title
                    )
                }
            }
        })
        // The fragment manager is null while the fragment is not attached, and then no dialog is
        // shown.
        val fm = fragmentManager
        if (fm != null) {
            shareMenuDialog.show(fm, "SHARE_MENU_DIALOG_TAG")
        }
    }

    /**
     * フェイドアウト
     *
     * @param view View
     */
    private fun fadeOut(view: View?) {
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 300
        // fillAfter keeps the view at zero alpha after the animation; the listener then sets it
        // INVISIBLE, so it keeps its layout space but stops being drawn.
        fadeOutAnimation.fillAfter = true
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                view?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        view?.startAnimation(fadeOutAnimation)
    }

    /**
     * フェイドイン
     *
     * @param view View
     */
    private fun fadeIn(view: View?) {
        // The view is made visible before the animation starts so the fade from zero alpha is
        // drawn; a null view makes both fade helpers do nothing.
        view?.visibility = View.VISIBLE
        val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation.fillAfter = true
        fadeInAnimation.duration = 300
        view?.startAnimation(fadeInAnimation)
    }

    /**
     * 情報アニメーション
     * @param isShown 表示されているかどうか
     */
    private fun toggleInfoView(isShown: Boolean) {
        activity?.also { activity ->
            val density = YLWindowUtil.getDensity(activity)
            val infoViewMargin = Math.round(20 * density)
            val rootViewHeight = binding.root.measuredHeight
            val toolbarHeight = binding.toolbar.root.measuredHeight
            val maxHeight = rootViewHeight - toolbarHeight
            val maxMargin = maxHeight - infoViewMargin
            // When the panel background is shorter than maxHeight, the expanded margin lines the
            // panel's bottom up with the bottom of the area: 900 - 300 = 600 for a 300 px
            // background; otherwise the margin is 0.
            val minMargin = if (maxHeight > binding.infoBackground.height) maxHeight - binding.infoBackground.height else 0

            val animation: Animation
            val modalAnimation: Animation
            if (!isShown) {
                // The two directions pass the same minMargin and maxMargin to MarginAnimation in
                // opposite orders, collapsing to the position set in productDetailItemDidFocus or
                // expanding to minMargin.
                animation = MarginAnimation(binding.info, 0, 0, minMargin, maxMargin)
                modalAnimation = AlphaAnimation(1f, 0f)
            } else {
                animation = MarginAnimation(binding.info, 0, 0, maxMargin, minMargin)
                // The modal is made visible before it fades in and is set GONE only after the
                // fade-out ends; productDetailItemDidClick ignores taps while it is VISIBLE.
                binding.modalView.visibility = View.VISIBLE
                modalAnimation = AlphaAnimation(0f, 1f)
            }
            animation.duration = 300
            binding.info.startAnimation(animation)

            modalAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    if (!isShown) {
                        binding.modalView.visibility = View.GONE
                    }
                    // The panel is made visible after either animation, whichever direction ran.
                    binding.info.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            modalAnimation.duration = 300
            binding.modalView.startAnimation(modalAnimation)
        }
    }

    /**
     * 縦スクロールのリロード
     */
    private fun reloadCurrentVerticalFragment() {
        pagerAdapter?.also {
            // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already held
            // for that position and calls getItem only when there is none; any other fragment type
            // is skipped by the safe cast.
            val verticalPageFragment = it.instantiateItem(binding.viewPager, binding.viewPager.currentItem) as? YLProductDetailVerticalFragment
            verticalPageFragment?.reloadItemData()
        }
    }

    /**
     * ボタンのタイトルから計測用のボタン名を取得
     *
     * @param label ラベル
     * @return ボタン名（該当なしの場合は空文字）
     */
    private fun buttonLabelFor(label: String): String {
        // Both the button title and its icon file name map to the same analytics name; any other
        // label gives an empty string, which the callers still send.
        when (label) {
            "予約する" -> return "予約ボタン"
            "購入する", "80-shopping-cart.png" -> return "購入ボタン"
            "お問い合わせ", "18-envelope.png" -> return "メールボタン"
            "電話する", "75-phone.png" -> return "電話ボタン"
            "フェイスブック", "ico_facebook.png" -> return "フェイスブックボタン"
            "ブログ", "ico_rss.png" -> return "ブログボタン"
            "ツイッター", "ico_twitter.png" -> return "ツイッターボタン"
            "ホームページ", "71-compass.png" -> return "ホームページボタン"
            else -> return ""

        }
    }

    /**
     * [FragmentStatePagerAdapter]を継承
     *
     * @param fm [FragmentManager]
     */
    class MyFragmentPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
        /**
         * カタログ詳細リスト
         */
        var entries: List<CatalogDetailJSON.Entry> = arrayListOf()

        /**
         * ViewModel
         */
        var viewModel: YLProductDetailViewModel? = null

        /**
         * 項目数
         */
        override fun getCount(): Int = entries.size * 3

        /**
         * フラグメント取得
         *
         * @param position ポジション
         */
        override fun getItem(position: Int): Fragment {
            // The page count is three times the entry list, so three positions share each entry
            // but each gets its own fragment instance.
            val fragment = YLProductDetailVerticalFragment()
            viewModel?.apply {
                // The delegate is set only when onActivityCreated has already given the adapter a
                // view model.
                fragment.delegate = this
            }
            val entry = entries[position % entries.size]
            fragment.arguments = Bundle().apply {
                // The entry is stored in the arguments as Gson JSON so a page recreated from saved
                // state can rebuild it.
                putString("root_entry", YLGsonUtil.gson().toJson(entry))

            }
            return fragment
        }
    }
}
