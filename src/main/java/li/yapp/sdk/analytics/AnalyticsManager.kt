/*
 * Turns screen views and events into sends on one shared IO coroutine scope. Screen views go
 * through trackScreen, which stores the name pair as the current screen, then sends to the data
 * hub proxy, the Firebase proxy and YLKarteTracker. The per-feature helpers only choose the
 * AnalyticsScreen and how the name and id are built. Events go through sendEvent into
 * sendEventWithDateCoroutine, with wrappers fixing the tracking type, category and action. Proxies
 * are looked up from the application's Hilt entry point on each access, so a send is skipped while
 * the application is absent or the lookup throws.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.analytics.constants.AnalyticsWebSource
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.support.YLKarteTracker

/**
 * The one door of the app's screen views and events to the analytics backends: the app's own data
 * hub, Firebase Analytics, and the tracking SDKs (Karte, Repro, AppsFlyer). Each call returns at
 * once; the sending runs in the background.
 */
object AnalyticsManager {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope and the other sends.
     * Dispatchers.IO runs the work off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The screen shown last, sent to web pages of the service as the page they came from. */
    private var sourceScreenName: String? = null
    /**
     * Paired with sourceScreenName: setCurrentScreen overwrites both together, and dispose clears
     * both.
     */
    private var sourceScreenNameId: String? = null

    /**
     * Null while BaseApplication.application is null. Otherwise the entry point is read from the
     * application's component on every call, with no caching here.
     */
    private fun entryPoint(): ApplicationEntryPoint? = BaseApplication.application?.let {
        EntryPointAccessors.fromApplication(it, ApplicationEntryPoint::class.java)
    }

    /**
     * The getter runs on every read, so each send looks the proxy up again. Any exception from the
     * lookup becomes null, and that backend is skipped.
     */
    val yappliDataHubProxy: YappliDataHubProxy?
        get() = runCatching { entryPoint()?.yappliDataHubProxy() }.getOrNull()

    val firebaseAnalyticsProxy: FirebaseAnalyticsProxy?
        get() = runCatching { entryPoint()?.firebaseAnalyticsProxy() }.getOrNull()

    fun getSourceScreenName(): String? = sourceScreenName

    fun getSourceScreenNameId(): String? = sourceScreenNameId

    /**
     * Stores both values exactly as given, nulls included. trackScreen calls it after applying its
     * own fallbacks.
     */
    fun setCurrentScreen(screenName: String?, screenNameId: String?) {
        sourceScreenName = screenName
        sourceScreenNameId = screenNameId
    }

    /** Stops the sending still running, when the app ends. */
    fun dispose() {
        // cancelChildren stops the launched sends but leaves the scope's SupervisorJob active, so
        // later calls can still launch.
        scope.coroutineContext.cancelChildren()
        sourceScreenName = null
        sourceScreenNameId = null
    }

    // ---- screen views ----

    /**
     * Sends one screen view to every backend and remembers it as the current screen.
     */
    fun trackScreen(context: Context, screen: AnalyticsScreen, screenName: String?, screenNameId: String?) {
        // A null name becomes empty, and a null id falls back to that name. For example, ("Top",
        // null) sends id "Top", and (null, null) sends both as empty strings.
        val name = screenName.orEmpty()
        val id = screenNameId ?: name
        // Stored before the launch, so getSourceScreenName reflects this screen as soon as the
        // call returns.
        setCurrentScreen(name, id)
        // Only the application context is captured, so the coroutine holds no reference to the
        // calling Activity.
        val appContext = context.applicationContext
        scope.launch {
            // The three sends run in order inside one coroutine. A null proxy skips only its own
            // backend, but an exception from one send stops the sends after it in this coroutine.
            yappliDataHubProxy?.sendScreenTracking(name, id)
            firebaseAnalyticsProxy?.sendScreenTracking(screen, name, id)
            // The tracker payload uses the keys screen, screen_name and screen_name_id, with the
            // screen value taken from the AnalyticsScreen's screenClass.
            YLKarteTracker.track(appContext, "view", mapOf("screen" to screen.screenClass, "screen_name" to name, "screen_name_id" to id))
        }
    }

    /** Only the app's own data hub. */
    fun sendScreenTrackingForYappli(screenName: String?, screenNameId: String?) {
        // Unlike trackScreen, the values are stored as given, with no empty-string or id fallback.
        setCurrentScreen(screenName, screenNameId)
        scope.launch { yappliDataHubProxy?.sendScreenTracking(screenName, screenNameId) }
    }

    /** Only Firebase Analytics. */
    fun sendScreenTrackingForStandardServices(activity: Activity, screen: AnalyticsScreen, entryId: String?, screenNameId: String?) {
        // The id falls back to entryId, then to empty. The name is the stored source screen, or
        // the id when none is stored.
        val id = screenNameId ?: entryId.orEmpty()
        // sourceScreenName is read when the coroutine runs, not at call time, so a screen view
        // tracked in between changes the name sent.
        scope.launch { firebaseAnalyticsProxy?.sendScreenTracking(screen, sourceScreenName ?: id, id) }
    }

    /** Only the tracking SDKs. */
    fun sendScreenTracking(activity: Activity, screen: AnalyticsScreen, screenName: String?) {
        // Sends no id and leaves the current screen unchanged.
        val appContext = activity.applicationContext
        scope.launch {
            YLKarteTracker.track(appContext, "view", mapOf("screen" to screen.screenClass, "screen_name" to screenName.orEmpty()))
        }
    }

    /** The app-level key of a screen (e.g. the coupon id) for the data hub. */
    fun sendScreenTrackingForApp(screenNameId: String?) {
        // Pairs the given id with whatever screen name is current when the coroutine runs. The
        // current screen itself is not updated.
        scope.launch { yappliDataHubProxy?.sendScreenTracking(sourceScreenName, screenNameId) }
    }

    @JvmOverloads
    fun sendScreenView(activity: Activity, screen: AnalyticsScreen, screenName: String?, screenNameId: String? = null) {
        // @JvmOverloads gives Java callers a four-argument form that passes a null id, which
        // trackScreen then replaces with the name.
        trackScreen(activity, screen, screenName, screenNameId)
    }

    @JvmOverloads
    fun sendItemView(itemId: String?, itemName: String?, category: String? = null, value: Long? = null) {
        scope.launch {
            // Goes to the data hub only. The category defaults to item_view, and a null item name
            // is sent as empty.
            yappliDataHubProxy?.sendEventTracking(category ?: "item_view", itemName.orEmpty(), itemId, value)
        }
    }

    /**
     * Same as trackScreen, and like it takes no default arguments.
     */
    fun sendScreen(activity: Activity, screen: AnalyticsScreen, screenName: String?, screenNameId: String?) =
        trackScreen(activity, screen, screenName, screenNameId)

    fun sendScreenTrackingForHome(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.HOME, title, id)
    /**
     * The title doubles as the id.
     */
    fun sendScreenTrackingForMore(context: Context, title: String?) = trackScreen(context, AnalyticsScreen.MORE, title, title)
    fun sendScreenTrackingForCustom(context: Context, title: String?, id: String?, url: String?, source: AnalyticsWebSource) =
        trackScreen(context, source.screen, title, id ?: url)
    fun sendScreenTrackingForForm2(context: Context, screenName: String?, formId: String?) = trackScreen(context, AnalyticsScreen.FORM2, screenName, formId)
    /**
     * The page URL serves as both the name and the id.
     */
    fun sendScreenTrackingForIntroduction(context: Context, pageUrl: String?) = trackScreen(context, AnalyticsScreen.INTRODUCTION, pageUrl, pageUrl)
    fun sendScreenTrackingForLegalMaster(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.LEGAL, title, id)
    fun sendScreenTrackingForNotification(context: Context, screenName: String?, id: String?) = trackScreen(context, AnalyticsScreen.NOTIFICATION, screenName, id)
    fun sendScreenTrackingForPrMaster(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.PR_MASTER, title, id)
    fun sendScreenTrackingForPrMasterWithContentName(context: Context, contentName: String?, id: String?, tabName: String?) =
        trackScreen(context, AnalyticsScreen.PR_MASTER, listOfNotNull(tabName, contentName).joinToString(" "), id)
    fun sendScreenTrackingForPhotoAlbum(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.PHOTO_ALBUM, title, id)
    fun sendScreenTrackingForPhotoMaster(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.PHOTO_MASTER, title, id)
    fun sendScreenTrackingForPhotoDetail(activity: Context, detailTitle: String?, detailId: String?) = trackScreen(activity, AnalyticsScreen.PHOTO_DETAIL, detailTitle, detailId)
    fun sendScreenTrackingForPhotoFrame(context: Context, screenName: String?, id: String?) = trackScreen(context, AnalyticsScreen.PHOTO_FRAME, screenName, id)
    fun sendScreenTrackingForProductMaster(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.PRODUCT_MASTER, title, id)
    /**
     * This and the swipe variant below send the same PRODUCT_DETAIL screen with the subtitle as
     * the id; nothing marks a swipe in the data.
     */
    fun sendScreenTrackingForProductDetail(activity: Context, title: String?, subtitle: String?) = trackScreen(activity, AnalyticsScreen.PRODUCT_DETAIL, title, subtitle)
    fun sendScreenTrackingForProductDetailSwipe(activity: Context, title: String?, subtitle: String?) = trackScreen(activity, AnalyticsScreen.PRODUCT_DETAIL, title, subtitle)
    /**
     * screenNameId wins over entryId. When both are null, trackScreen then falls back to the
     * title.
     */
    fun sendScreenTrackingForEcMaster(context: Context, title: String?, entryId: String?, screenNameId: String?) = trackScreen(context, AnalyticsScreen.EC_MASTER, title, screenNameId ?: entryId)
    fun sendScreenTrackingForEcDetail(context: Context, title: String?, entryId: String?, screenNameId: String?) = trackScreen(context, AnalyticsScreen.EC_DETAIL, title, screenNameId ?: entryId)
    fun sendScreenTrackingForBookMaster(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.BOOK_MASTER, title, id)
    fun sendScreenTrackingForBookDetail(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.BOOK_DETAIL, title, id)
    fun sendScreenTrackingForBookReader(context: Context, bookTitle: String?, bookId: String?) = trackScreen(context, AnalyticsScreen.BOOK_READER, bookTitle, bookId)
    /**
     * The screen class itself is the name, and the null id makes trackScreen reuse it as the id.
     */
    fun sendScreenTrackingForCodeReader(activity: Activity) = trackScreen(activity, AnalyticsScreen.CODE_READER, AnalyticsScreen.CODE_READER.screenClass, null)
    fun sendScreenTrackingForCodeReaderHistory(activity: Activity) = trackScreen(activity, AnalyticsScreen.CODE_READER_HISTORY, AnalyticsScreen.CODE_READER_HISTORY.screenClass, null)
    fun sendScreenTrackingForAR(context: Context, screenName: String?, id: String?) = trackScreen(context, AnalyticsScreen.AR, screenName, id)
    fun sendScreenTrackingForScrollMenu(context: Context, title: String?, id: String?, itemTitle: String?, itemId: String?) =
        trackScreen(context, AnalyticsScreen.SCROLL_MENU, "$title $itemTitle".trim(), itemId ?: id)
    fun sendScreenTrackingForBio(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.BIO, title, id)
    fun sendScreenTrackingForPopupBio(context: Context, screenName: String?, id: String?) = trackScreen(context, AnalyticsScreen.POPUP_BIO, screenName, id)
    fun sendScreenTrackingForWeldeTor(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.WELDETOR, title, id)
    fun sendScreenTrackingForAtom(context: Context, screenName: String?, screenNameId: String?) = trackScreen(context, AnalyticsScreen.ATOM, screenName, screenNameId)
    fun sendScreenTrackingForVideoPlay(context: Context, title: String?, id: String?) = trackScreen(context, AnalyticsScreen.VIDEO_PLAY, title, id)
    /**
     * The parameters come as id then title, but trackScreen still receives the title as the name
     * and the id as the id.
     */
    fun sendScreenTrackingForHealthCare(context: Context, healthCareId: String?, healthCareTitle: String?) = trackScreen(context, AnalyticsScreen.HEALTH_CARE, healthCareTitle, healthCareId)

    /** The steps of the health screen go to the data hub only, as one text. */
    fun sendScreenTrackingForHealthCareData(data: String) {
        // Goes to the data hub only: the screen class is sent as the name and the data text as the
        // id.
        scope.launch { yappliDataHubProxy?.sendScreenTracking(AnalyticsScreen.HEALTH_CARE.screenClass, data) }
    }

    // ---- events ----

    /**
     * Sends one event to every backend; with a date, the label starts with the date.
     */
    @JvmOverloads
    fun sendEvent(
        context: Context,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        value: Long? = null,
        label: String? = null,
        date: Date? = null,
        parameter: FirebaseAnalyticsProxy.ExtendedEventParameter? = null,
    ) {
        // Only the application context is kept for the background send. The date, label, tracking
        // and parameter are passed on unchanged.
        val appContext = context.applicationContext
        // Each call gets its own coroutine on the IO pool, so two sendEvent calls made in a row
        // may reach the backends in either order.
        scope.launch {
            sendEventWithDateCoroutine(date, label, category, action, value, tracking, parameter, appContext)
        }
    }

    /**
     * The five EC helpers only choose the tracking type; category, action and label pass through
     * unchanged.
     */
    fun sendEventForEcAddCart(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.EC_ADD_CART, category, action, label = label)
    fun sendEventForEcMoveCart(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.EC_MOVE_CART, category, action, label = label)
    fun sendEventForEcColorChange(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.EC_COLOR_CHANGE, category, action, label = label)
    fun sendEventForEcSizeChange(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.EC_SIZE_CHANGE, category, action, label = label)
    fun sendEventForEcImageExpand(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.EC_IMAGE_EXPAND, category, action, label = label)

    /**
     * The AR helpers fix the action text, recognition or tap, and leave the category to the
     * caller.
     */
    fun sendEventForArRecognition(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.AR_RECOGNITION, category, "recognition", label = label)
    fun sendEventForArTap(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.AR_TAP, category, "tap", label = label)
    fun sendEventForAtom(activity: Context, category: String, action: String, label: String?) = sendEvent(activity, AnalyticsEventTracking.ATOM, category, action, label = label)
    fun sendEventForBookDetailPurchase(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.BOOK_DETAIL_PURCHASE, category, action, label = label)
    fun sendEventForBookDetailRead(context: Context, category: String, action: String, label: String?) = sendEvent(context, AnalyticsEventTracking.BOOK_DETAIL_READ, category, action, label = label)
    /**
     * Sends the scanned text as the label under the code reader's screen class.
     */
    fun sendEventForCodeReaderRead(context: Context, barcode: String) = sendEvent(context, AnalyticsEventTracking.CODE_READER_READ, AnalyticsScreen.CODE_READER.screenClass, "read", label = barcode)
    fun sendEventForFreeLayoutFavorite(context: Context, title: String, urlString: String, id: String) =
        sendEvent(context, AnalyticsEventTracking.FREE_LAYOUT_FAVORITE, title, "favorite", label = "$id $urlString".trim())
    fun sendEventForHealthcareReward(context: Context, label: String?) = sendEvent(context, AnalyticsEventTracking.HEALTHCARE_REWARD, AnalyticsScreen.HEALTH_CARE.screenClass, "reward", label = label)
    /**
     * value is the count parsed as a Long, or null when the text is not an integer: "15" -> 15,
     * "1.5k" -> null. isLike picks the action.
     */
    fun sendEventForLike(context: Context, isLike: Boolean, id: String, title: String, count: String) =
        sendEvent(context, AnalyticsEventTracking.LIKE, title, if (isLike) "like" else "unlike", value = count.toLongOrNull(), label = id)
    /**
     * The two notification helpers pass the notification's date through to sendEvent, with the
     * summary as the label.
     */
    fun sendEventForNotificationOpen(context: Context, summary: String?, date: Date?) =
        sendEvent(context, AnalyticsEventTracking.NOTIFICATION_OPEN, AnalyticsScreen.NOTIFICATION.screenClass, "open", label = summary, date = date)
    fun sendEventForNotificationDetail(context: Context, summary: String?, date: Date?) =
        sendEvent(context, AnalyticsEventTracking.NOTIFICATION_DETAIL, AnalyticsScreen.NOTIFICATION.screenClass, "detail", label = summary, date = date)
    fun sendEventForPhotoDetailToolbar(activity: Context, itemLabel: String, detailTitle: String?) =
        sendEvent(activity, AnalyticsEventTracking.PHOTO_DETAIL_TOOLBAR, itemLabel, "toolbar", label = detailTitle)
    fun sendEventForPhotoFrameLibrary(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.PHOTO_FRAME_LIBRARY, category, "library", label = label)
    fun sendEventForPhotoFrameShare(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.PHOTO_FRAME_SHARE, category, "share", label = label)
    fun sendEventForPhotoFrameTakePicture(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.PHOTO_FRAME_TAKE_PICTURE, category, "take_picture", label = label)
    fun sendEventForProductDetailAction(activity: Context, category: String, title: String?) = sendEvent(activity, AnalyticsEventTracking.PRODUCT_DETAIL_ACTION, category, "action", label = title)
    /**
     * In these three, the product title becomes the action and the tapped item's title the label;
     * a null product title is sent as empty.
     */
    fun sendEventForProductDetailButton(activity: Context, productTitle: String?, title: String?, category: String) =
        sendEvent(activity, AnalyticsEventTracking.PRODUCT_DETAIL_BUTTON, category, productTitle.orEmpty(), label = title)
    fun sendEventForProductDetailCall(activity: Context, productTitle: String?, title: String?, category: String) =
        sendEvent(activity, AnalyticsEventTracking.PRODUCT_DETAIL_CALL, category, productTitle.orEmpty(), label = title)
    fun sendEventForProductDetailInquire(activity: Context, productTitle: String?, title: String?, category: String) =
        sendEvent(activity, AnalyticsEventTracking.PRODUCT_DETAIL_INQUIRE, category, productTitle.orEmpty(), label = title)
    /**
     * The tapped URI's full string is the label.
     */
    fun sendEventForWidgetTapped(context: Context, uri: Uri) =
        sendEvent(context, AnalyticsEventTracking.WIDGET_TAPPED, AnalyticsScreen.WIDGET.screenClass, "tap", label = uri.toString())

    /** [analytics] is the check-in shop's analytics setting (category and label of the CMS). */
    fun sendEventForGPSCheckin(context: Context, analytics: Any?) =
        sendEvent(context, AnalyticsEventTracking.GPS_CHECKIN, AnalyticsScreen.SHOP.screenClass, "checkin", label = analytics?.toString())

    /**
     * The Form2 helpers share the FORM2 tracking type and differ only in the action text, which
     * alone tells the steps apart.
     */
    fun sendEventForForm2Close(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "close", label = label)
    fun sendEventForForm2EditInput(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "edit_input", label = label)
    fun sendEventForForm2NewInput(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "new_input", label = label)
    fun sendEventForForm2NextButtonTapped(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "next", label = label)
    fun sendEventForForm2PrevButtonTapped(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "prev", label = label)
    fun sendEventForForm2RegisterButtonTapped(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "register", label = label)
    fun sendEventForForm2SkipRegisterButtonTapped(context: Context, category: String, label: String?) = sendEvent(context, AnalyticsEventTracking.FORM2, category, "skip_register", label = label)

    /**
     * The category is the tracking type's own screen class and the body is the label. The
     * notification id, possibly null, travels in the extended Firebase parameter.
     */
    private fun pushEvent(context: Context, tracking: AnalyticsEventTracking, action: String, body: String?, date: Date?, notificationId: String?) =
        sendEvent(
            context, tracking, tracking.screen.screenClass, action, label = body, date = date,
            parameter = FirebaseAnalyticsProxy.ExtendedEventParameter(notificationId),
        )

    /**
     * Open, detail and close go through pushEvent and differ only in tracking type and action.
     */
    fun sendEventPushOpen(context: Context, body: String?, date: Date?, notificationId: String?) = pushEvent(context, AnalyticsEventTracking.PUSH_OPEN, "open", body, date, notificationId)
    fun sendEventPushDetail(context: Context, body: String?, date: Date?, notificationId: String?) = pushEvent(context, AnalyticsEventTracking.PUSH_DETAIL, "detail", body, date, notificationId)
    fun sendEventPushClose(context: Context, body: String?, date: Date?, notificationId: String?) = pushEvent(context, AnalyticsEventTracking.PUSH_CLOSE, "close", body, date, notificationId)
    fun sendEventGeoPushOpen(context: Context, body: String?, date: Date?, notificationId: String?) = pushEvent(context, AnalyticsEventTracking.GEO_PUSH_OPEN, "open", body, date, notificationId)
    /**
     * A geo-push notify event is dated with the current time and carries no notification id.
     */
    fun sendEventGeoPushNotify(context: Context, body: String?) = pushEvent(context, AnalyticsEventTracking.GEO_PUSH_NOTIFY, "notify", body, Date(), null)

    /**
     * A non-empty analytics.category is used as the category; an empty one falls back to the
     * screen name, or to empty when that is null.
     */
    private fun weldetorEvent(context: Context, tracking: AnalyticsEventTracking, action: String, analytics: YLAnalyticsEvent) =
        sendEvent(context, tracking, analytics.category.ifEmpty { analytics.screenName.orEmpty() }, action, label = analytics.label)

    /**
     * The three WeldeTor events differ only in tracking type and action; the category and label
     * come from the same analytics object.
     */
    fun sendEventWeldeTorComplete(context: Context, analytics: YLAnalyticsEvent) = weldetorEvent(context, AnalyticsEventTracking.WELDETOR_COMPLETE, "complete", analytics)
    fun sendEventWeldeTorPrizeDetail(context: Context, analytics: YLAnalyticsEvent) = weldetorEvent(context, AnalyticsEventTracking.WELDETOR_PRIZE_DETAIL, "prize_detail", analytics)
    fun sendEventWeldeTorPrizeDisplay(context: Context, analytics: YLAnalyticsEvent) = weldetorEvent(context, AnalyticsEventTracking.WELDETOR_PRIZE_DISPLAY, "prize_display", analytics)
}
