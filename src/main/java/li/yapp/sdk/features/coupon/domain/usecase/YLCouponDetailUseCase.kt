/*
 * Turns a coupon-detail feed into screen state for one coupon. reloadData fetches the feed through
 * the repository and treats the first entry as the coupon and any later entries as extra
 * information rows. It loads the coupon model, then derives colors, texts and View visibility
 * constants into a YLCouponDetailCell, a DesignConfig and a list of information cells. Several
 * values are posted onto the cell and its config after they are built. useCountdownCoupon reruns
 * the same needCouponContainer rule on an existing cell to refresh only its barcode visibility,
 * and useCoupon forwards straight to the repository.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.graphics.Color
import android.net.Uri
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailData
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell

/**
 * Holds no mutable state of its own; each reloadData call builds a fresh cell, so results depend
 * only on the repository output and the current clock.
 */
internal class YLCouponDetailUseCase(
    private val application: Application,
    private val repository: YLCouponDetailRepository
) {
    /**
     * Fixed opaque colors parsed once and shared by every instance; they are passed into
     * DesignConfig next to the per-feed colors taken from the category.
     */
    companion object {
        private val titleColor = Color.parseColor("#FFFFFFFF")

        private val buttonTextColor = Color.parseColor("#FFFFFFFF")

        private val expiredColor = Color.parseColor("#FFFF0000")
        private val detailTitleColor = Color.parseColor("#FF333333")

        private val countdownColor = Color.parseColor("#FF333333")
        private val countdownExpiredColor = Color.parseColor("#FFFF0000")

        private val detailTextColor = Color.parseColor("#FF333333")
    }

    // True when barcode or coupon code is shown, the countdown is limited,
    // less than one day remains until expiration, or there are web links.
    private fun needCouponContainer(
        barcodeVisibility: Int,
        couponCodeVisibility: Int,
        countdownTime: Int,
        expiration: YLISO8601Date?,
        hasWebLinks: Boolean
    ): Boolean {
        val isBarcodeVisible = barcodeVisibility == VISIBLE
        val isCouponCodeVisible = couponCodeVisibility == VISIBLE
        // A countdown limit of exactly -1 is the only value treated as unlimited; every other
        // value, zero included, makes the container needed.
        val isUnlimitedCountdown = countdownTime == -1
        val now = Date().time
        // A missing expiration becomes -1, so the difference from now is negative and the one-day
        // check below comes out false, which forces the result to true.
        val expirationTime = expiration?.to?.date?.time ?: -1L
        // Whole days left are found by integer division of seconds. For example, 36 hours ahead
        // gives 129600 s / 86400 = 1, so this is true. 23 hours ahead gives 0, and any time
        // already passed also gives 0 or less, so both are false.
        val hasOneDayOrMore = 1 <= ((expirationTime - now) / 1000).toInt() / 86400
        // Any single condition is enough; the container is left out only when nothing is shown,
        // the countdown is unlimited, at least a full day remains and there are no web links.
        return isBarcodeVisible || isCouponCodeVisible || !isUnlimitedCountdown || !hasOneDayOrMore || hasWebLinks
    }

    /**
     * A repository failure is returned unchanged. Any exception thrown while mapping, such as an
     * empty feed, a disabled coupon, a failed getCoupon or a bad color string, is turned into
     * Result.failure by runCatching.
     */
    suspend fun reloadData(cID: String): Result<Cacheable<YLCouponDetailData>> {
        val couponDetailJSON = repository.reloadData(cID, emptyMap()).getOrElse {
            return Result.failure(it)
        }

        return runCatching {

            @Suppress("NAME_SHADOWING")
            couponDetailJSON.suspendMap { it ->
                val feed: YLCouponDetailJSON.Feed = it.feed
                val information: List<YLCouponDetailJSON.Entry> =
                    feed.entry

                // An empty entry list is rejected with a localized message before information[0]
                // can be read.
                if (information.isEmpty()) {
                    throw Exception(application.getString(R.string.no_data_found))
                }

                val couponDetail = information[0]
                // A feed with a single entry has no extra rows, so displayMoreInfo ends up empty.
                val couponData = if (information.size > 1) {
                    information.subList(1, information.size)
                } else {
                    emptyList()
                }

                // getOrThrow rethrows the repository's failure, and the enclosing runCatching
                // catches it.
                val coupon = repository.getCoupon(feed).getOrThrow()
                if (!coupon.isAvailable) {
                    throw Exception(application.getString(R.string.coupon_already_disabled))
                }

                val feedCategory = feed.getParsedCategory(application)
                val couponDetailCategory = couponDetail.getParsedCategory(application)

                // Design
                val couponStyle =
                    YLCouponJSON.CouponStyle.getStyleFromCategories(feed.category)
                val couponImageUrl: String =
                    couponDetail.contentImageUrl

                // The image and the text-only layout are mutually exclusive: an empty
                // contentImageUrl hides the image and shows the text-only view, and a non-empty
                // one does the reverse.
                val hasCouponImageUrl = couponImageUrl.isNotEmpty()
                val imageVisibility =
                    if (hasCouponImageUrl) VISIBLE
                    else GONE

                // When the entry's category has no background-image appearance, an empty string is
                // used instead of null.
                val couponDetailImageUrl: String =
                    couponDetail.category.getCategoryAppearance(
                        application,
                        "background-image"
                    ) ?: ""

                val textOnlyImageVisibility =
                    if (hasCouponImageUrl) GONE
                    else VISIBLE

                val backgroundColor =
                    couponDetailCategory.backgroundColor
                val titleTextColor =
                    couponDetailCategory.titleColor
                val titleNoImageColor = titleColor

                val title: String = couponDetail.title
                // The title is shown only over an image; an empty title or a missing image hides
                // it.
                val noTitle =
                    title.isEmpty() || !hasCouponImageUrl
                val couponDetailTitleVisibility =
                    if (noTitle) GONE else VISIBLE
                val favoriteVisibility =
                    if (couponStyle.has(4)) VISIBLE
                    else GONE

                // Status
                val countdown = feedCategory.countdown == 1
                val inCountdown = feedCategory.inCountdown == 1

                // Which flag counts as "used" depends on the countdown state. With the countdown
                // on and running, only the feed's used flag counts. With the countdown on but not
                // running, only coupon.isUsed counts. Without a countdown, a consumable value of 1
                // accepts either flag, and any other value uses coupon.isUsed alone.
                val used =
                    if (countdown) {
                        if (inCountdown) {
                            feedCategory.used
                        } else {
                            coupon.isUsed
                        }
                    } else {
                        if (feedCategory.consumable == 1) {
                            coupon.isUsed || feedCategory.used
                        } else {
                            coupon.isUsed
                        }
                    }

                // Coupon Information
                val tintBackgroundColor =
                    Color.argb(
                        (0.2 * Color.alpha(feedCategory.tintColor))
                            .toInt(),
                        Color.red(feedCategory.tintColor),
                        Color.green(feedCategory.tintColor),
                        Color.blue(feedCategory.tintColor)
                    )
                val subtitle: String = feed.subtitle

                val informationTitleColor =
                    feedCategory.detailTitleColor
                val expirationDate: String =
                    coupon.expiredMessage ?: ""
                val informationTextColor =
                    feedCategory.detailTextColor
                // 24h
                val expirationDateColor =
                    if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain / (1000 * 60 * 60 * 24) <= 0)
                        // coupon.remain is divided by the number of milliseconds in a day. For a
                        // REMAIN coupon with 80,000,000 ms left this gives 0, so the short-time
                        // color is chosen; with 90,000,000 ms it gives 1 and the normal text color
                        // is kept.
                        YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME
                    else
                        informationTextColor
                // Once the coupon is used, the expiration text is hidden; the ended flag also
                // hides the isEnd view.
                val expirationDateVisibility =
                    if (used) GONE else VISIBLE
                val isEndVisibility =
                    if (used || coupon.isEnd) GONE else VISIBLE

                val whenInformationColor =
                    feedCategory.detailTextColor
                // The date pattern comes from a string resource and is formatted in the default
                // locale. The time comes from the coupon's lastUsedDate when coupon.isUsed is set,
                // otherwise from the feed's actionUseTime. A missing time, or an unused coupon,
                // gives an empty string.
                val usedDate =
                    if (used) {
                        val formatter = SimpleDateFormat(
                            application.getString(R.string.coupon_used_date_format)
                        )

                        val actionUseTime =
                            if (coupon.isUsed) {
                                Date(coupon.lastUsedDate)
                            } else {
                                feedCategory.actionUseTime?.date
                            }

                        if (actionUseTime != null) {
                            formatter.format(actionUseTime)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                val usedDateColor =
                    feedCategory.detailTitleColor
                // The used label appears for used or ended coupons; its text says expired when the
                // coupon has ended and used otherwise.
                val isUsedVisibility =
                    if (used || coupon.isEnd) VISIBLE else GONE
                val isEndingCouponVisibility =
                    if (coupon.isEnd) GONE else VISIBLE
                val usedLabelText =
                    if (coupon.isEnd) feed.state.expiredText else feed.state.usedText

                // Confirmation
                val useText: String = feed.confirm.useText
                val confirmTitle: String = feed.confirm.title
                val summaryTitle: String = feed.confirm.summaryTitle
                val confirmSummary: String = feed.confirm.summary
                val cancelText: String = feed.confirm.cancelText

                // Countdown
                val expiration: YLISO8601Date? = feedCategory.expiration
                // This is the feed category's action time, passed to the cell unchanged. It is
                // separate from the time chosen for usedDate above, which can come from the coupon
                // instead.
                val actionUseTime: Date? = feedCategory.actionUseTime?.date

                val referenceCouponCountdownTimeInSec: Int =
                    feedCategory.countdownLimitationSec
                val couponCountdownRemainingInSec: Int =
                    feedCategory.countdownRemainingSec
                val now = feedCategory.nowTime?.date
                // The remaining seconds are split into parts. For example, 93,784 s gives 1 day,
                // 26 % 24 = 2 hours, 1563 % 60 = 3 minutes and 4 seconds. Because a day is left,
                // only the days string is shown; below one day the hours, minutes and seconds
                // string is used.
                val remainDay =
                    couponCountdownRemainingInSec / (24 * 60 * 60)
                val remainHour =
                    (couponCountdownRemainingInSec / (60 * 60))
                        .rem(24)
                val remainMinute =
                    (couponCountdownRemainingInSec / 60)
                        .rem(60)
                val remainSecond =
                    couponCountdownRemainingInSec.rem(60)
                val countdownTimer =
                    if (remainDay > 0) {
                        application
                            .getString(
                                R.string.coupon_detail_countdown_timer_days,
                                remainDay
                            )
                    } else {
                        application
                            .getString(
                                R.string.coupon_detail_countdown_timer_hours,
                                remainHour,
                                remainMinute,
                                remainSecond
                            )
                    }

                val description: String = feed.countdown.content.src
                val countdownTitle: String = feed.countdown.title
                // The countdown description and title take the places of the barcode and
                // coupon-code flags in this check, matching the inputs given to
                // needCouponContainer further down.
                val showCountdownRemain =
                    CouponUseCaseUtils.needCountDownRemain(
                        isBarcodeDisplayingInCouponList = description.isNotEmpty(),
                        isCouponCodeDisplayingInCouponList = countdownTitle.isNotEmpty(),
                        referenceCouponCountdownTimeInSec = referenceCouponCountdownTimeInSec,
                        expiration = feedCategory.expiration
                    )

                val countdownRemainVisibility =
                    if (showCountdownRemain) VISIBLE
                    else GONE

                // Zero seconds remaining still uses the normal countdown color; only negative
                // values switch to the expired color.
                val countdownTimeColor =
                    if (couponCountdownRemainingInSec >= 0) {
                        countdownColor
                    } else {
                        countdownExpiredColor
                    }

                val countDownDescriptionVisibility =
                    if (description.isEmpty()) GONE else VISIBLE
                val countDownTitleVisibility =
                    if (countdownTitle.isEmpty()) GONE else VISIBLE
                // The countdown container is shown only when both the description and the title
                // are non-empty; the divider below uses the same condition.
                val showCountdownRemainingDescriptionAndTitle =
                    countDownTitleVisibility == VISIBLE && countDownDescriptionVisibility == VISIBLE
                val countDownContainerVisibility =
                    if (showCountdownRemainingDescriptionAndTitle) VISIBLE else GONE

                val countDownDividerVisibility =
                    if (description.isNotEmpty() && countdownTitle.isNotEmpty()) {
                        VISIBLE
                    } else {
                        GONE
                    }

                val barcodeBackground =
                    feedCategory.tintColor
                // Whether a coupon code is required is read from the style flag 64 alone and
                // passed to the cell as is.
                val isCouponCodeRequired = couponStyle.has(64)

                val hasWebLinks = feedCategory.webLinks.isNotEmpty()
                // The countdown description and title visibilities stand in for the barcode and
                // coupon-code visibilities here, so a non-empty description or title alone makes
                // the container needed.
                val couponContainerNeeded = needCouponContainer(
                    barcodeVisibility = countDownDescriptionVisibility,
                    couponCodeVisibility = countDownTitleVisibility,
                    countdownTime = referenceCouponCountdownTimeInSec,
                    expiration = feedCategory.expiration,
                    hasWebLinks = hasWebLinks
                )
                // Outside a running countdown, or once the coupon is used, the barcode is
                // INVISIBLE rather than GONE, so it keeps its layout space. Inside a running
                // countdown it collapses fully when no container is needed.
                val barcodeVisibility =
                    if (countdown && inCountdown && !used) {
                        if (couponContainerNeeded) VISIBLE else GONE
                    } else {
                        INVISIBLE
                    }

                val certificationBackground =
                    feedCategory.tintColor
                val certificationForeground =
                    feedCategory.tintTextColor
                // The use button is hidden when the coupon is used, when style flag 2 is missing,
                // or during a running countdown with time left and no container needed. In every
                // other case it is shown.
                val consumerVisibility =
                    if (
                        used ||
                        !couponStyle.has(2) ||
                        (countdown &&
                            inCountdown &&
                            couponCountdownRemainingInSec > 0 &&
                            !couponContainerNeeded)
                    ) {
                        GONE
                    } else {
                        VISIBLE
                    }

                val isDisable =
                    coupon.isOutOfTerm
                // An out-of-term coupon gets a dimmed button at alpha 0.3 with no elevation, and
                // the start-date wait text is shown. Otherwise the button has full alpha and the
                // elevation from the dimension resource, and the wait text is hidden.
                val (useButtonAlpha, useButtonElevation, startDateWaitTextVisibility) =
                    if (isDisable) {
                        Triple(0.3f, 0f, VISIBLE)
                    } else {
                        Triple(
                            1f,
                            application.resources.getDimension(R.dimen.coupon_detail_use_button_elevation),
                            GONE
                        )
                    }

                val displayMoreInfoColor =
                    feedCategory.detailTextColor
                // Each extra feed entry becomes one information cell, and an empty title or
                // summary hides only that part of the cell.
                val displayMoreInfo =
                    couponData.map {
                        YLCouponDetailInformationCell(
                            title = it.title,
                            titleColor = feedCategory.detailTitleColor,
                            titleVisibility = if (it.title.isEmpty()) GONE else VISIBLE,
                            summary = it.summary,
                            summaryColor = feedCategory.detailTextColor,
                            summaryVisibility = if (it.summary.isEmpty()) GONE else VISIBLE
                        )
                    }

                // webLinks and webLinkButtons are built from the same list in the same order, so
                // entry i of one matches button i of the other.
                val webLinks =
                    feedCategory.webLinks
                        .map {
                            YLCouponDetailCell.WebLink(
                                it.label,
                                Uri.parse(it.link.href),
                                it.link.type
                            )
                        }
                val webLinkButtons =
                    feedCategory.webLinks
                        .map {
                            // Color.parseColor throws on a malformed color string, and runCatching
                            // turns that into a failure for the whole reload.
                            YLCouponDetailCell.DesignConfig.WebLinkButton(
                                backgroundColor = Color.parseColor(it.tintColor),
                                textColor = Color.parseColor(it.tintTextColor)
                            )
                        }

                // The arguments are positional and must follow the DesignConfig constructor order;
                // swapping two colors of the same type would compile without error.
                val designConfig = YLCouponDetailCell.DesignConfig(
                    buttonTextColor,
                    backgroundColor,
                    titleTextColor,
                    titleNoImageColor,
                    tintBackgroundColor,
                    informationTitleColor,
                    informationTextColor,
                    YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME,
                    whenInformationColor,
                    usedDateColor,
                    certificationBackground,
                    certificationForeground,
                    detailTitleColor,
                    expiredColor,
                    detailTextColor,
                    barcodeBackground,
                    countdownColor,
                    countdownExpiredColor,
                    displayMoreInfoColor,
                    webLinkButtons
                )

                // The short-time color was also passed to the constructor above; this call posts
                // the color actually chosen for this coupon.
                designConfig.expirationDateColor.postValue(expirationDateColor)
                designConfig.countdownTimeColor.postValue(countdownTimeColor)

                // Positional arguments again: the many Int visibility values next to each other
                // must line up with the cell constructor's order. The second-to-last argument is
                // the inverse of isDisable.
                val cell = YLCouponDetailCell(
                    coupon,
                    feedCategory.margin,
                    couponImageUrl,
                    imageVisibility,
                    couponDetailImageUrl,
                    textOnlyImageVisibility,
                    title,
                    couponDetailTitleVisibility,
                    favoriteVisibility,
                    expiration,
                    subtitle,
                    expirationDateVisibility,
                    isEndVisibility,
                    used,
                    isUsedVisibility,
                    isEndingCouponVisibility,
                    confirmTitle,
                    summaryTitle,
                    confirmSummary,
                    useText,
                    cancelText,
                    countdown,
                    inCountdown,
                    barcodeVisibility,
                    actionUseTime,
                    referenceCouponCountdownTimeInSec,
                    couponCountdownRemainingInSec,
                    countdownRemainVisibility,
                    now,
                    description,
                    countDownDescriptionVisibility,
                    countDownDividerVisibility,
                    countdownTitle,
                    countDownTitleVisibility,
                    countDownContainerVisibility,
                    isCouponCodeRequired,
                    !isDisable,
                    webLinks,
                    designConfig,
                )

                // The expiration container is always posted as VISIBLE here; hiding individual
                // parts is left to expirationDateVisibility and isEndVisibility.
                cell.expirationContainerVisibility.postValue(VISIBLE)
                cell.expirationDate.postValue(expirationDate)
                cell.usedDate.postValue(usedDate)
                cell.usedLabelText.postValue(usedLabelText)
                cell.useButtonVisibility.postValue(consumerVisibility)
                cell.useButtonAlpha.postValue(useButtonAlpha)
                cell.countdownRemain.postValue(countdownTimer)
                cell.startDateWaitTextVisibility.postValue(startDateWaitTextVisibility)
                cell.useButtonElevation.postValue(useButtonElevation)

                // The feed's own title and id go alongside the cell, not the entry's.
                YLCouponDetailData(cell, displayMoreInfo, feed.title, feed.id)
            }
        }
    }

    /**
     * Recomputes the barcode visibility from values already stored on the cell, with the clock
     * read again. Because the cell's own barcodeVisibility is passed as the barcode input, an
     * INVISIBLE barcode counts as not shown. Only that one field changes in the returned copy, and
     * the cell passed in is left untouched.
     */
    fun useCountdownCoupon(
        couponData: YLCouponDetailCell
    ): YLCouponDetailCell {
        val hasWebLinks = couponData.webLinks.isNotEmpty()
        val barcodeVisibility =
            if (needCouponContainer(
                    couponData.barcodeVisibility,
                    couponData.couponCodeVisibility,
                    couponData.countdownTime,
                    couponData.expiration,
                    hasWebLinks = hasWebLinks
                )
            ) VISIBLE
            else GONE

        return couponData.copy(
            barcodeVisibility = barcodeVisibility
        )
    }

    /**
     * Delegates straight to the repository and returns its result unchanged; no cell state is
     * updated here.
     */
    suspend fun useCoupon(cID: String) =
        repository.useCoupon(cID)
}
