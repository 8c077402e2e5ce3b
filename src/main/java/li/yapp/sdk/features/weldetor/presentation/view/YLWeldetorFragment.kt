/*
 * Shows a stamp card as a grid of feed entries, lets the user scan a code to add a stamp, and
 * reacts to stamps that were just added. reloadDataWithActionStamped fetches the feed through
 * apiService. updateViews then styles the header, footer and grid, and updateAdapter hands the
 * entries to MyAdapter, which fades in stamps from newItemStart onward. A scan result arrives in
 * onActivityResult; if the URL passes isInnerScheme, a confirm dialog sends requestPutStamp. On
 * success the feed is reloaded with animation, and setWaitDialogEntry compares the new entries
 * with the previous ones to queue redirects. checkBonusEvent consumes the queued redirects and
 * pendingStampEvent one step at a time, on each resume or when a free layout dialog closes.
 */
package li.yapp.sdk.features.weldetor.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.extension.showConfirmErrorMessageDialog
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.rx.Gsonizer
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.core.util.YLUri
import app.weldetor.BarcodeScanClickListener
import app.weldetor.WeldetorNoOpDialogClickListener
import li.yapp.sdk.databinding.FragmentWeldetorBinding
import li.yapp.sdk.databinding.GridWeldetorBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLReloadFragmentEvent
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorResultJSON
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.joda.time.DateTime

/**
 * スタンプカード表示画面
 */
@AndroidEntryPoint
class YLWeldetorFragment : Hilt_YLWeldetorFragment() {

    /**
     * Injected by Hilt and used for every feed fetch, both in the normal reload and in the delayed
     * stamp event handling.
     */
    @Inject
    lateinit var apiService: YLService

    /**
     * Set in onCreateView and cleared in onDestroyView; while null, the binding?.apply block in
     * updateViews does nothing.
     */
    private var binding: FragmentWeldetorBinding? = null
    /**
     * Recreated with each view, because onDestroyView clears it and onCreateView builds a new one
     * when it is null.
     */
    private var adapter: MyAdapter? = null
    /**
     * Set when a scan result arrives, so the onResume after returning from the scanner does not
     * reload on top of the stamp dialog; the next onResume consumes it.
     */
    private var skipNextResume: Boolean = false

    /**
     * Copied from each fetched feed before sendScreenTracking; screenTitle also becomes the
     * analytics screen name when an entry carries no analytics.
     */
    private var screenTitle: String? = null
    private var feedId: String? = null

    /** フィードの中身が変わっていることのチェック用 */
    private var lastUpdated: String? = null

    /**
     * Entries from the last reload that got past the updated check. setWaitDialogEntry diffs fresh
     * entries against this list. It starts empty, so an animated reload before any earlier one
     * treats every stamped entry as new.
     */
    private var entries: List<YLWeldetorJSON.Entry> = ArrayList()
    /**
     * Queue of entries whose links are opened after stamping. The head is the entry currently
     * redirected to, and checkBonusEvent removes it when the user comes back.
     */
    private var waitDialogEntries = ArrayList<YLWeldetorJSON.Entry>()

    /** 最後のエントリのスタンプ完了時にリロードイベントを送出する */
    private var pendingStampEvent = false

    /**
     * True once redirectToWaitEntry opens a link; it stops onResume from reloading until a free
     * layout dialog close resets it.
     */
    private var redirected = false

    /**
     * Read from the arguments in onCreate; while it is non-null, each updateAdapter launches
     * HandleStampEventCoroutine.
     */
    private var stampEventQuery: String? = null

    /**
     * Grid adapter for the stamp entries; it needs the owning fragment to run redirects when a
     * cell with a link is tapped.
     */
    class MyAdapter @JvmOverloads constructor(private val owner: YLBaseFragment)
        : YLGsonFeedAdapter<YLWeldetorJSON.Entry>(owner.requireActivity()) {

        companion object {
            /**
             * Value newItemStart takes before the first updateAdapter; with it, every stamped cell
             * can animate.
             */
            const val INITIAL_INDEX = 0
        }

        // 追加されたアイテムで、アニメーションを適用するアイテムの開始インデックス
        var newItemStart: Int = INITIAL_INDEX

        // アニメーション済みかのフラグ
        var animationDone = false

        // 最終取得日時
        var lastFetchTime: DateTime? = null

        /**
         * Binds the background, stamp and badge images plus the click handler of one cell. Each
         * branch resets what it does not set, because grid cells are recycled and would otherwise
         * keep the previous entry's state.
         */
        override fun getView(position: Int, originalConvertView: View?, parent: ViewGroup?): View {
            val convertView: View
            val holder: ViewHolder

            // First use of a cell: inflate it and cache its ImageViews in a holder stored in the
            // view tag.
            if (originalConvertView == null) {
                val binding = GridWeldetorBinding.inflate(inflater, parent, false)
                convertView = binding.root
                holder = ViewHolder()
                holder.backgroundImage = binding.backgroundImage
                holder.stampImage = binding.stampImage
                holder.badgeImage = binding.badgeImage

                convertView.tag = holder

            } else {
                // Recycled cell; the holder comes from the tag set when the cell was inflated.
                val binding = GridWeldetorBinding.bind(originalConvertView)
                convertView = binding.root
                holder = convertView.tag as ViewHolder
            }

            val item = getItem(position)
            val backgroundImage = holder.backgroundImage
            if (backgroundImage != null) {
                // An image is shown only when its MIME type starts with "image/"; otherwise it is
                // hidden and its drawable cleared.
                if (item?.image?.background?.type?.startsWith("image/") == true) {
                    backgroundImage.visibility = View.VISIBLE

                    val size = YLImageUtil.Size(
                        item.image.background.size.width,
                        item.image.background.size.height
                    )
                    YLGlideSupport.with(activity)
                        .fitCenter(item.image.background.src, backgroundImage, size, true)
                } else {
                    backgroundImage.visibility = View.GONE
                    backgroundImage.setImageDrawable(null)
                }
            }

            val stampImage = holder.stampImage
            if (stampImage != null) {
                if (item?.image?.stamp?.type?.startsWith("image/") == true) {
                    stampImage.visibility = View.VISIBLE

                    val size = YLImageUtil.Size(
                        item.image.stamp.size.width,
                        item.image.stamp.size.height
                    )
                    YLGlideSupport.with(activity)
                        .fitCenter(item.image.stamp.src, stampImage, size, true)

                    // 追加されたアイテムのみアニメーション
                    if (position >= newItemStart) {
                        // This local shadows the field. It is true when the adapter already
                        // finished an animation, or when the fetch is over 2000 ms old. Example:
                        // fetched at 10:00:00.000 and bound at 10:00:03, the 10:00:02 cutoff is
                        // before now, so no animation.
                        val animationDone = animationDone ||
                            // アニメーションのタイミングを過ぎている場合は何もしない
                            // アニメーションは2000ミリ秒なので最終取得日時に2000ミリ秒足す
                            lastFetchTime != null && lastFetchTime!!.plusMillis(2000).isBefore(DateTime())

                        // A new stamp starts at half opacity and plays the waiting animation; the
                        // listener restores full opacity at the end.
                        if (!animationDone) {
                            // 透過率50%(128)にしてアニメーションさせる
                            YLImageUtil.setImageAlpha(stampImage, 128)
                            val anim =
                                AnimationUtils.loadAnimation(activity, R.anim.stamp_stamped_waiting)
                            anim.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}

                                override fun onAnimationEnd(animation: Animation) {
                                    // アニメーションが終わったら元の透過率に戻す
                                    YLImageUtil.setImageAlpha(stampImage, 255)
                                    // アニメーションが残らないようにclearAnimation()を呼ぶ
                                    stampImage.clearAnimation()
                                    // Sets the adapter-wide flag, so any later getView skips the
                                    // animation for every cell.
                                    this@MyAdapter.animationDone = true
                                }

                                override fun onAnimationRepeat(animation: Animation) {

                                }
                            })
                            // Attached to the view rather than started explicitly.
                            stampImage.animation = anim
                        } else {
                            // アニメーション済みの場合は透過率を戻して、アニメーション分を消す
                            YLImageUtil.setImageAlpha(stampImage, 255)
                            stampImage.clearAnimation()
                        }
                    } else {
                        // アニメーション対象外のアイテムは透過率を戻して、アニメーション分を消す
                        YLImageUtil.setImageAlpha(stampImage, 255)
                        stampImage.clearAnimation()
                    }
                } else {
                    stampImage.visibility = View.GONE
                    stampImage.setImageDrawable(null)
                }
            }

            // Only entries with a non-empty urlLink get a click handler that redirects through
            // YLRedirectConfig.
            val hasUrlLink = item?.urlLink != null && item.urlLink.isNotEmpty()
            if (hasUrlLink) {
                convertView.setOnClickListener {
                    item?.let { entry ->
                        YLRedirectConfig.from(owner)
                            .entry(entry)
                            .redirect()
                    }
                }
            } else {
                // Cleared so a recycled cell does not keep the redirect of the entry it showed
                // before.
                convertView.setOnClickListener(null)
            }

            val badgeImage = holder.badgeImage
            if (badgeImage != null) {
                // The badge follows the same MIME type rule as the other two images.
                if (item?.image?.badge?.type?.startsWith("image/") == true) {
                    badgeImage.visibility = View.VISIBLE

                    val size =
                        YLImageUtil.Size(item.image.badge.size.width, item.image.badge.size.height)
                    YLGlideSupport.with(activity)
                        .fitCenter(item.image.badge.src, badgeImage, size, true)
                } else {
                    badgeImage.setImageDrawable(null)
                    badgeImage.visibility = View.GONE
                }
            }

            return convertView
        }

        /**
         * Caches the three ImageViews of a cell; it is stored in the cell's tag.
         */
        inner class ViewHolder {
            var backgroundImage: ImageView? = null
            var stampImage: ImageView? = null
            var badgeImage: ImageView? = null
        }

    }

    /**
     * Turns OkHttp's enqueue callback into a suspend call that resumes with a Result instead of
     * throwing. runCatching also catches exceptions thrown synchronously by newCall or enqueue and
     * resumes with them as failures.
     */
    private suspend fun requestNewCall(client: OkHttpClient, request: Request): Result<Response> =
        suspendCancellableCoroutine { continuation ->
            runCatching {
                client.newCall(request).apply {
                    enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // Resultをゲットできるようにsuspendキャンセル可能なコルーチンに投げる
                            continuation.resume(Result.failure(e))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            continuation.resume(Result.success(response))
                        }

                    })
                }
            }.onFailure {
                // Covers errors raised while setting up the call, before any callback could run.
                continuation.resume(Result.failure(it))
            }
        }

    /**
     * スタンプ押下のリクエストを送信します。
     */
    private suspend fun requestPutStamp(activity: Activity?, url: String?) {
        // Without an activity there is no client to build, so nothing is sent and no error is
        // shown.
        if (activity == null) return

        // A null url is passed on as an empty string to the request builder.
        val result = requestNewCall(
            client = YLNetworkUtil.noCacheClient(activity),
            request = YLNetworkUtil.requestOnlyBuilder(url ?: "").build()
        )

        // A 2xx reply waits one second and then reloads with the entry animation and the diff of
        // new stamps.
        if (result.isSuccess) {
            result.getOrThrow().run {
                if (isSuccessful) {
                    // wait 1000 millisecond
                    delay(1000)

                    // call reload with entry changed
                    reloadDataWithActionStamped(true)
                } else {
                    // A non-2xx reply is parsed as YLWeldetorResultJSON and each notice summary is
                    // shown as a snackbar. A null or empty notice list gives the generic error
                    // dialog, and a parse failure gives the network error dialog.
                    try {
                        val gsonizer = Gsonizer(YLWeldetorResultJSON::class.java)
                        val response = gsonizer.apply(this)

                        var isAnyNoticeProceeded = false
                        response.feed.notice?.forEach {
                            view?.let { view ->
                                val message = it.summary
                                if (!message.isNullOrEmpty()) {
                                    this@YLWeldetorFragment.activity?.makeSnackbar(
                                        view,
                                        message
                                    )?.show()
                                }
                            }
                            // Set even when the summary is empty or the view is gone, so any
                            // notice at all suppresses the unknown error dialog.
                            isAnyNoticeProceeded = true
                        }

                        if (!isAnyNoticeProceeded) {
                            showErrorDialog(ErrorType.UnknownError)
                        }
                    } catch (e: Exception) {
                        showErrorDialog(ErrorType.fromNetWorkError(e))
                    }
                }
            }
        }

        // Reached with a value only on a transport failure; a successful Result has no exception.
        result.exceptionOrNull()?.let {
            showErrorDialog(ErrorType.fromNetWorkError(it))
        }

    }

    /** 解析タグ送出 */
    private fun sendScreenTracking() {
        // Screen tracking is sent only when the arguments carry BUNDLE_IS_IN_SCROLL_MENU as true.
        arguments?.apply {
            val isInScrollMenu = getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)
            if (isInScrollMenu) {
                activity?.apply {
                    AnalyticsManager.sendScreenTrackingForWeldeTor(this, screenTitle, feedId)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 with RESULT_OK is handled; anything else returns silently, with no
        // message.
        if (requestCode != 2) return
        if (resultCode != Activity.RESULT_OK) return

        val extras = data?.extras
        if (data != null && data.getBooleanExtra(
                "EX_IS_VALID_BARCODE",
                false
            )
        ) {
            if (extras != null && extras.containsKey("INTENT_RESULT_BARCODE")) {
                val barcodeUrl = extras.getString("INTENT_RESULT_BARCODE")

                // Set whenever a barcode string is present, even if it later fails isInnerScheme.
                skipNextResume = true
                val shouldShowStampDialog = isInnerScheme(requireContext(), barcodeUrl)
                if (shouldShowStampDialog) {
                    // The activity is captured now and handed to requestPutStamp when OK is
                    // pressed.
                    val activity = activity

                    AlertDialog.Builder(requireActivity()).run {
                        setTitle(R.string.dialog_weldetor_stamped_title)
                        setPositiveButton(android.R.string.ok) { _, _ ->
                            lifecycleScope.launch {
                                requestPutStamp(activity, barcodeUrl)
                            }
                        }
                        setNegativeButton(R.string.dialog_weldetor_stamped_try_again, WeldetorNoOpDialogClickListener())
                        setCancelable(true)
                        create()
                    }.show()

                } else {
                    // The code was read but is not an accepted in-app URL.
                    showInvalidCodeSnackbar()
                }
            }
        } else {
            // The scanner reported no valid barcode, or no data came back.
            showInvalidCodeSnackbar()
        }
    }

    /**
     * 内部スキームか確認します。
     *
     * @return 内部スキームの場合は true。
     */
    private fun isInnerScheme(context: Context, url: String?): Boolean {
        // A null URL or one rejected by URLUtil.isValidUrl is never treated as an in-app code.
        if ((url == null) || URLUtil.isValidUrl(url).not()) {
            return false
        }

        val ylUrl = YLUri.from(context, url)

        // Accepted either as an API host URL whose text contains "/qr/", or as an exception host
        // of any path.
        val isApiQr = ylUrl.isApiHost() && ylUrl.toString().contains("/qr/")

        val isExceptionHost = ylUrl.isExceptionHost()

        return isApiQr || isExceptionHost
    }

    /**
     * スタンプイベント発行後、遅延してスタンプカードを再取得します。
     */
    private suspend fun HandleStampEventCoroutine(fragment: YLWeldetorFragment) {

        // 1.5sec まつ
        val queryDuration: Long = 1500L

        delay(queryDuration)

        // スタンプイベント未発行時は何もしない
        if (fragment.pendingStampEvent.not()) return

        val urlLink = fragment.tabbarLink

        val href = urlLink.href
        val weldeTor: YLWeldetorJSON = try {
            fragment.apiService.getWeldeTor(href)
        } catch (e: Exception) {
            return
        }

        // Views are touched only while the fragment still has a context.
        if (fragment.context != null) fragment.updateViews(fragment.requireContext(), weldeTor)

        fragment.screenTitle = weldeTor.feed.title
        fragment.feedId = weldeTor.feed.id

        fragment.sendScreenTracking()

        fragment.updateAdapter(weldeTor, true)

        // クエリ処理済みにする
        fragment.stampEventQuery = null
    }

    companion object {

        /**
         * Shared Gson used to serialize the link into the arguments.
         */
        private val GSON = YLGsonUtil.gson()

        private const val TAG = "YLWeldetorFragment"

        /**
         * 指定のリンク情報でインスタンスを生成します。
         *
         * @param link 読み込むフィードのリンク情報。
         * @return このクラスのインスタンス。
         */
        fun newInstance(link: YLLink, stampEventQuery: String? = null) =
            YLWeldetorFragment().apply {
                arguments = Bundle().apply {
                    putString("link", GSON.toJson(link))
                    stampEventQuery?.let { putString("BUNDLE_KEY_STAMP_EVENT_QUERY", it) }
                }
            }
    }

    /**
     * Starts a collector that lives as long as the fragment's lifecycleScope; it acts only while
     * the fragment is RESUMED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // フリーレイアウトのダイアログが閉じられた時、表示中であれば待機中のリダイレクトかリロードを行う
        lifecycleScope.launch {
            EventSingleton.closedFreeLayoutDialog.events.collect {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    withContext(Dispatchers.Main) {
                        // A closed free layout dialog counts as coming back, so redirected is
                        // cleared. Then either the next queued step runs or the card reloads.
                        redirected = false
                        if (checkBonusEvent().not()) {
                            reloadDataWithActionStamped(false)
                        }
                    }
                }
            }
        }
        stampEventQuery = arguments?.getString("BUNDLE_KEY_STAMP_EVENT_QUERY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWeldetorBinding.inflate(inflater, container, false)
        this.binding = binding

        // Always true after onDestroyView, since the adapter is cleared there.
        if (adapter == null) adapter = MyAdapter(this)
        binding.gridView.adapter = adapter

        Handler(Looper.getMainLooper())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing lastUpdated makes the first reload after the view is recreated fill the new
        // adapter, instead of stopping at the unchanged-timestamp check.
        binding = null
        adapter = null
        lastUpdated = null
    }

    override fun onResume() {
        super.onResume()

        // One resume is skipped after a scan result; see skipNextResume.
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // リダイレクトされている時にはロード処理を行わない
        // 待機中のリダイレクトやリロードイベントがない場合のみロードする
        if (redirected.not() && checkBonusEvent().not()) {
            reloadDataWithActionStamped(false)
        }
    }

    /**
     * Returns true when it started a redirect or a reload event, telling the caller not to reload
     * itself. Example: with queue [A, B] after redirecting to A, the next call removes A and
     * redirects to B; the call after that removes B, finds the queue empty and checks
     * pendingStampEvent.
     */
    private fun checkBonusEvent(): Boolean {
        if (existsWaitDialog()) {
            waitDialogEntries.removeAt(0)
            if (existsWaitDialog()) {
                redirectToWaitEntry()
                return true
            }
        }

        // Consumed once: the flag is cleared and a reload event is produced, with runBlocking
        // waiting until produceEvent returns.
        if (pendingStampEvent) {
            pendingStampEvent = false
            runBlocking {
                EventSingleton.reloadFragment.produceEvent(YLReloadFragmentEvent())
            }
            return true
        }

        return false
    }

    /**
     * The online check runs before launching. The work runs in the view lifecycle scope, so it is
     * cancelled when the view is destroyed, and getting viewLifecycleOwner throws if there is no
     * view. Any exception ends in the reload error snackbar.
     */
    private fun reloadDataWithActionStamped(doEntryAnimation: Boolean) {
        val containContext = context != null
        val isOnline = containContext && YLNetworkUtil.isOnline(requireContext())

        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            try {

                val urlLink = tabbarLink

                val href = urlLink.href
                val weldeTor: YLWeldetorJSON = apiService.getWeldeTor(href)

                // The fetch is tried whether or not the device is online; the warning appears only
                // after a fetch that succeeded.
                if (isOnline.not()) {
                    showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
                }

                screenTitle = weldeTor.feed.title
                feedId = weldeTor.feed.id
                sendScreenTracking()

                updateViews(requireContext(), weldeTor)
                // An unchanged updated timestamp stops here: header and footer are refreshed, but
                // the adapter, entries, toast and redirects are left alone.
                if (lastUpdated == weldeTor.feed.updated.toString()) {
                    return@launch
                }

                // After a stamp: a toast at 1 second, the new-stamp diff, and a redirect to the
                // first queued entry at 1.5 seconds.
                if (doEntryAnimation) {
                    launch {
                        delay(1000)
                        activity?.apply {
                            Toast.makeText(this, R.string.message_weldetor_added_stamp, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    // Must run before entries is replaced below, since it diffs against the
                    // previous list.
                    setWaitDialogEntry(weldeTor.feed.entry, entries)

                    if (existsWaitDialog()) {
                        launch {
                            // 1500ミリ秒待ってリダイレクトを行う
                            delay(1500)
                            redirectToWaitEntry()
                        }
                    }
                }

                updateAdapter(weldeTor, doEntryAnimation)
                entries = weldeTor.feed.entry
            } catch (e: Exception) {
                showReloadDataErrorSnackbar()
            }
        }

    }

    override fun reloadData() {
        reloadDataWithActionStamped(false)
    }

    /**
     * The header appears only when the summary is non-empty or at least one link passes
     * HrefLinkFilter. The footer appears only when the feed has one, and the grid always takes the
     * feed's margins, column count and background.
     */
    private fun updateViews(context: Context, weldeTor: YLWeldetorJSON) {

        // ヘッダーの処理
        val header = weldeTor.feed.header

        binding?.apply {
            if (header != null) {
                val summary = header.summary
                val filteredLinks = header.link.asSequence()
                    .filter { HrefLinkFilter.INSTANCE.invoke(it) }
                    .toList()

                if (summary.isNotEmpty().or(filteredLinks.isNotEmpty())) {
                    val appearance = header.appearance
                    headerContainer.apply { setBackgroundColor(appearance.backgroundColorAsAndroidColor) }

                    val summaryMargin = summary.isNotEmpty()
                    val layoutParams = summaryText.layoutParams as RelativeLayout.LayoutParams?
                    if (filteredLinks.isNotEmpty()) {
                        titleText.apply {
                            setTextColor(appearance.textColorAsAndroidColor)
                            setTextSize(appearance.textFontSize)
                            text = header.title
                        }

                        val content = header.content

                        // Image content in the header is tinted with the header text color.
                        if (content.isImage) {
                            titleImage.setColorFilter(
                                appearance.textColorAsAndroidColor,
                                PorterDuff.Mode.SRC_ATOP
                            )

                            YLGlideSupport.with(context)
                                .fitCenter(content.src, titleImage, null, true)
                        }

                        // Tapping the header gets only the links that passed the filter.
                        headerContainer.setOnClickListener(HeaderClickListener(filteredLinks, this@YLWeldetorFragment))

                        titleContainer.visibility = View.VISIBLE
                        summaryText.layoutParams =
                            layoutParams?.apply {
                                removeRule(RelativeLayout.CENTER_HORIZONTAL)
                                marginStart = resources.getDimension(R.dimen.weldetor_text_start_margin).toInt()
                            }
                    } else {
                        titleContainer.visibility = View.GONE
                        summaryText.layoutParams =
                            layoutParams?.apply {
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                    }

                    if (summaryMargin) {
                        summaryText.apply {
                            text = summary
                            setTextColor(appearance.textColorAsAndroidColor)
                            setTextSize(appearance.textFontSize)
                            visibility = View.VISIBLE
                        }
                    } else {
                        summaryText.visibility = View.GONE
                    }

                    headerContainer.apply { visibility = View.VISIBLE }
                } else {
                    headerContainer.visibility = View.GONE
                }
            } else {
                headerContainer.visibility = View.GONE
            }

            val footer = weldeTor.feed.footer

            // フッターの処理
            if (footer != null) {
                val appearance = footer.appearance
                footerText.apply {
                    setTextColor(appearance.textColorAsAndroidColor)
                    text = footer.title
                }

                footerImage.apply { imageTintList = ColorStateList.valueOf(appearance.textColorAsAndroidColor) }

                footerContainer.apply {
                    setBackgroundResource(R.drawable.bg_button_weldetor_camera)
                    backgroundTintList = ColorStateList.valueOf(appearance.backgroundColorAsAndroidColor)
                    // The footer button's listener is a BarcodeScanClickListener.
                    setOnClickListener(BarcodeScanClickListener(context, this@YLWeldetorFragment))
                    visibility = View.VISIBLE
                }
            } else {
                footerContainer.visibility = View.GONE
            }

            val feedAppearance = weldeTor.feed.appearance
            // Margins are scaled by screen density, and the bottom padding grows when there is a
            // footer. clipToPadding false lets rows scroll into the padding area.
            val margin = feedAppearance.margin.withDensity(context)

            val footerMargin = if (footer != null) resources.getDimension(R.dimen.weldetor_bottom_margin)
                .toInt() else 0
            gridView.apply {
                setPadding(margin.left, margin.top, margin.right, margin.bottom + footerMargin)
                clipToPadding = false
                numColumns = feedAppearance.columnNumber
                setBackgroundColor(feedAppearance.backgroundColorAsAndroidColor)
            }
        }

    }

    /**
     * Compares fresh and previous entries by index to find new stamps and queue their links.
     * Example: 3 old entries and 4 new ones, where index 3 has an "image/" stamp with a source,
     * makes index 3 count as new. Indices 0 to 2 count only if both the stamp type and the stamp
     * src differ.
     */
    private fun setWaitDialogEntry(
        rawEntries: List<YLWeldetorJSON.Entry>,
        originalEntries: List<YLWeldetorJSON.Entry>,
    ) {
        waitDialogEntries = ArrayList()
        val count = rawEntries.size
        val originalCount = originalEntries.size
        for (index in 0 until count) {
            val entry = rawEntries[index]

            val originalEntry = when (index < originalCount) {
                true -> originalEntries.get(index)
                else -> null
            }

            val type = entry.image.stamp.type
            val src = entry.image.stamp.src

            // 以前のエントリがなく、新たにスタンプ画像がある
            val isVisible = originalEntry == null && type.startsWith("image/") && src.isNotEmpty()

            // 以前のエントリとスタンプ画像の差分がある
            val hasDiff = originalEntry != null && type != originalEntry.image.stamp.type && src != originalEntry.image.stamp.src
            // Only entries with a non-empty urlLink are queued, and pendingStampEvent is set only
            // when the last entry qualifies and has a link.
            if (isVisible.or(hasDiff)) {
                if (entry.urlLink.isNotEmpty()) {
                    waitDialogEntries.add(entry)

                    // 最後のエントリの場合
                    if (index == count - 1) {
                        /** [checkBonusEvent]でリロードする */
                        pendingStampEvent = true
                    }
                }

                // 取得した最後のエントリを参照してイベント送出
                if (index == count - 1) {
                    // The completion event fires when the last entry qualifies, link or not. A
                    // missing analytics object is replaced by a default whose screen name is
                    // screenTitle, or empty.
                    val analytics = entry.analytics
                    val atomicAnalytics = analytics ?: YLAnalyticsEvent()
                    if (analytics == null) atomicAnalytics.screenName = screenTitle.orEmpty()

                    activity?.apply {
                        AnalyticsManager.sendEventWeldeTorComplete(this, atomicAnalytics)
                    }
                }
            }
        }
    }

    /**
     * Records the updated timestamp that reload checks, then sets where the animation starts. With
     * animation, newItemStart is the count of old items accepted by StampImageFilter. Example: 3
     * such old items means only positions 3 and up animate. Without animation it uses the new
     * list's count.
     */
    private fun updateAdapter(weldeTor: YLWeldetorJSON, isWaitAnimation: Boolean) {

        // エントリに関するデータを更新
        lastUpdated = weldeTor.feed.updated.toString()
        adapter?.apply {
            // 変更部分を特定のアイテムのみとして、アニメーションの開始インデックスを変更します
            val entries = weldeTor.feed.entry
            newItemStart = if (isWaitAnimation) {
                listItems.filter(StampImageFilter.INSTANCE::invoke).count()
            } else {
                entries.filter(StampImageFilter.INSTANCE::invoke).count()
            }
            // Reset so the next bind can animate again within the 2000 ms window starting at
            // lastFetchTime.
            animationDone = false
            lastFetchTime = DateTime()
            listItems = entries
        }

        adapter?.notifyDataSetChanged()

        // While a stamp event query is pending, each adapter refresh schedules the delayed stamp
        // event check.
        stampEventQuery?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                HandleStampEventCoroutine(this@YLWeldetorFragment)
            }
        }
    }

    /**
     * True while any entry remains queued for redirect.
     */
    fun existsWaitDialog(): Boolean {
        return 0 < waitDialogEntries.size
    }

    /**
     * Opens the head of the queue without removing it; checkBonusEvent removes it when the user
     * returns.
     */
    private fun redirectToWaitEntry() {
        if (existsWaitDialog()) {
            val entry = waitDialogEntries[0]
            YLRedirectConfig.from(this@YLWeldetorFragment)
                .entry(entry)
                .redirect()
            redirected = true
        }
    }

    /**
     * Does nothing once the fragment has no context.
     */
    private fun showErrorDialog(errorType: ErrorType) {
        context?.showConfirmErrorMessageDialog(
            errorType, R.string.error_stamped
        )
    }

    /**
     * Needs both a view and an activity; otherwise nothing is shown.
     */
    private fun showInvalidCodeSnackbar() {
        view?.let { view ->
            activity?.apply {
                makeSnackbar(view, getString(R.string.invalid_code))?.show()
            }
        }
    }

}
