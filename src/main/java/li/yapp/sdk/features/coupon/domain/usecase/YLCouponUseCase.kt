/*
 * Builds display cells for a coupon feed. reloadData fetches the feed through the repository and
 * maps it inside the Cacheable wrapper. For each entry it gets the coupon's state from the
 * repository, drops coupons that are unavailable or ended, and derives texts, colors and
 * visibilities from the entry's parsed category, the coupon and the caller's favorite ids. These
 * values are written into each cell's observable fields. useCoupon forwards to the repository, and
 * every fixed color comes from the companion object.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.graphics.Color
import android.view.View

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponData
import li.yapp.sdk.model.gson.YLLink

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class YLCouponUseCase internal constructor(
    private val application: Application,
    private val repository: YLCouponRepository
) {
    /**
     * Falls back to an empty map when the application is not a BaseApplication or exposes no
     * config.
     */
    private val config: Map<String, String> = (application as? BaseApplication)?.config?.toMap() ?: emptyMap()

    suspend fun reloadData(url: String, ids: List<String>): Result<Cacheable<YLCouponData>> {
        // The request goes out with no extra parameters, and mapCatching turns any exception
        // thrown while building cells into a failed Result rather than letting it escape.
        return repository.reloadData(url, emptyMap()).mapCatching { cacheable ->
            cacheable.suspendMap { feedRequest: YLCouponJSON ->
                val entities = feedRequest.feed
                val cells = ArrayList<YLCouponCell>();

                // Without an updated value the feed yields no cells at all, only its title and id,
                // because every entry's coupon state is computed against this value.
                val today = entities.updated ?: return@suspendMap YLCouponData(cells, entities.title, entities.id)
                // Only links with rel "alternate" are kept, and the same filtered list is handed
                // to every cell.
                val alternateLink = entities.link.filter { it.rel == "alternate" }

                val style = YLCouponJSON.CouponStyle.getStyleFromCategories(entities.category)
                for (body in entities.entry) {
                    val favorite = ids.contains(body.id)
                    val coupon = repository.getCoupon(body, today)
                    // Entries whose coupon is unavailable or already ended produce no cell, so the
                    // output can be shorter than the feed.
                    if (coupon.isAvailable && !coupon.isEnd) {
                        val category = body.getParsedCategory(application)
                        val margin = category.margin

                        val content = body.content
                        val imageUrl = content?.src.orEmpty()
                        // This visibility and the text-only one below are exact opposites, so one
                        // of the two layouts is always shown depending on whether the entry has an
                        // image source.
                        val imageVisibility = if (imageUrl.isEmpty()) View.GONE else View.VISIBLE
                        val appearance =
                            body.category.getCategoryAppearance(application, "background-image")

                        val textOnlyImageUrl = appearance

                        val textOnlyImageVisibility = if (imageUrl.isEmpty()) View.VISIBLE else View.GONE

                        val title = body.title
                        val titleColor = category.titleColor
                        val backgroundColor = category.backgroundColor
                        // The title is drawn over the image only, so a missing image or an empty
                        // title hides it.
                        val titleVisibility = if (title.isNotEmpty() && imageUrl.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // A trailing ".png" becomes "-selected.png", so "star.png" gives
                        // "star-selected.png", while an icon not ending in ".png" is unchanged and
                        // an empty icon stays empty.
                        val selectedImage = entities.icon
                            .run { if (isEmpty()) "" else Pattern.compile("\\.png$").matcher(this).replaceFirst("-selected.png") }
                        // The favorite button depends only on the feed-wide style, so it is shown
                        // for all cells of a feed or for none.
                        val favoriteButtonVisibility = if (style.has(4)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        val isCountdownCoupon = category.countdown == 1
                        val isInCountdown = category.inCountdown == 1
                        val countDownLimitMinutes = category.countdownLimitationSec
                        var countDownRemainSeconds = category.countdownRemainingSec
                        val isConsume = category.consumable == 1
                        // A running countdown coupon takes its used state from the category alone.
                        // A countdown coupon not yet started uses the coupon's own state, a
                        // consumable coupon counts as used if either source says so, and any other
                        // coupon uses the coupon's state.
                        val isUsed = if (isCountdownCoupon) {
                            if (isInCountdown) {
                                category.used
                            } else {
                                coupon.isUsed
                            }
                        } else if (isConsume) {
                            coupon.isUsed or category.used
                        } else {
                            coupon.isUsed
                        }
                        val label = entities.subtitle
                        val colorExpirationLabel = COLOR_EXPIRATION_LABEL

                        // Whole days remaining, for example 90000 seconds gives 1 day.
                        val day = countDownRemainSeconds / 86400

                        val showCountDown = CouponUseCaseUtils.needCountDownRemain(
                            body.countdown.content.src.isNotEmpty(),
                            body.countdown.title.isNotEmpty(),
                            countDownLimitMinutes,
                            category.expiration
                        )
                        // The remaining-time text is used only for a running countdown that should
                        // be shown. Otherwise the coupon's expiry message, or an empty string, is
                        // used.
                        val expirationDate = if (isCountdownCoupon && isInCountdown && showCountDown) {
                            // For 3725 seconds this gives hour 1, minute 2 and second 5, since
                            // 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5.
                            val hour = countDownRemainSeconds / 3600 % 24
                            val minute = countDownRemainSeconds / 60 % 60
                            val second = countDownRemainSeconds % 60

                            if (day > 0) {
                                // With a day or more left, a limit of -1 shows the expiry message
                                // instead of a day count.
                                if (-1 < countDownLimitMinutes) {
                                    application.getString(R.string.coupon_remain_days, day)
                                } else {
                                    coupon.expiredMessage.orEmpty()
                                }
                            } else {
                                application.getString(R.string.coupon_remain_hours, hour, minute, second)
                            }
                        } else {
                            coupon.expiredMessage.orEmpty()
                        }

                        // The short-time color is chosen when a REMAIN coupon has under 86,400,000
                        // ms left or a shown countdown has under 86,400 seconds left. The first
                        // check works in milliseconds and the second in seconds.
                        val colorExpirationDate =
                            if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain < 24 * 60 * 60 * 1000L ||
                                isCountdownCoupon && isInCountdown && showCountDown && 60 * 60 * 24 > countDownRemainSeconds
                            )
                                COLOR_EXPIRATION_DATE_SHORT_TIME
                            else
                                COLOR_EXPIRATION_DATE

                        // lastUsedDate goes to Date(long), so it is read as epoch milliseconds and
                        // formatted with the pattern from string resources.
                        val usedData = if (isUsed) {
                            val date = coupon.lastUsedDate
                            SimpleDateFormat(application.getString(R.string.coupon_used_date_format)).format(
                                Date(date)
                            )
                        } else {
                            ""
                        }
                        val usedLabelText = entities.state.usedText
                        val expiredLabelText = entities.state.expiredText

                        // INVISIBLE rather than GONE keeps the used label's space in the layout
                        // when the coupon is unused.
                        val usedVisibility = if (isUsed) View.VISIBLE else View.INVISIBLE

                        // A used coupon takes the used mask even when registration is required, so
                        // the registration mask appears only on unused coupons for unregistered
                        // users.
                        val maskColor = if (isUsed) {
                            USED_MASK_COLOR
                        } else if (category.registrationRequired && !YLDefaultManager(application).getRegistered()) {
                            REGISTRATION_MASK_COLOR
                        } else {
                            Color.TRANSPARENT
                        }
                        // The mask view is hidden exactly when no mask color was chosen.
                        val maskVisibility = if (maskColor == Color.TRANSPARENT) View.GONE else View.VISIBLE
                        val registrationRequired = category.registrationRequired
                        // This uses the same conditions that select the registration mask, so the
                        // registration notice and that mask appear together.
                        val registrationVisibility = if (!isUsed && registrationRequired && !YLDefaultManager(application).getRegistered()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Only the entry's first link is used, and an empty link object stands in
                        // when the entry has none.
                        val entryLink = if (body.link.isEmpty()) YLLink() else body.link[0]
                        val titleNoImageColor = TITLE_NO_IMAGE_COLOR

                        // This runs after the expiry text and color have been computed from the
                        // real value. A coupon with limit -1 and at least a day left therefore
                        // still gets the right text, but the cell receives -1 as its remaining
                        // seconds.
                        if (isCountdownCoupon && isInCountdown) {
                            if (-1 == countDownLimitMinutes && day > 0) {
                                countDownRemainSeconds = -1
                            }
                        }

                        // The constructor gets the fixed palette colors, and the per-cell
                        // observable colors are assigned right after construction.
                        val designConfig = YLCouponCell.DesignConfig(
                            COLOR_EXPIRATION_DATE,
                            COLOR_EXPIRATION_DATE_SHORT_TIME,
                            USED_MASK_COLOR,
                            REGISTRATION_MASK_COLOR
                        ).apply {
                            this.titleBackgroundColor.value = backgroundColor
                            this.titleColor.value = titleColor
                            this.titleNoImageColor.value = titleNoImageColor
                            this.expirationBackgroundColor.value = EXPIRATION_BACKGROUND_COLOR
                            this.expirationLabelColor.value = colorExpirationLabel
                            this.expirationDateColor.value = colorExpirationDate
                            this.usedLabelColor.value = USED_LABEL_COLOR
                            this.usedDateColor.value = USED_DATE_COLOR
                            this.maskColor.value = maskColor
                            this.registrationBackgroundColor.value = REGISTRATION_BACKGROUND_COLOR
                            this.registrationMessageColor.value = REGISTRATION_MESSAGE_COLOR
                            this.registrationLinkColor.value = REGISTRATION_LINK_COLOR
                        }

                        // Cells are appended in feed order, and the observable view fields are set
                        // after construction in the apply block.
                        cells.add(YLCouponCell(
                            coupon,
                            favorite,
                            margin,
                            entities.icon,
                            selectedImage,
                            isCountdownCoupon,
                            isInCountdown,
                            countDownRemainSeconds,
                            showCountDown,
                            usedLabelText,
                            expiredLabelText,
                            registrationRequired,
                            alternateLink,
                            entryLink,
                            designConfig
                        ).apply {
                            this.imageUrl.value = imageUrl
                            this.imageVisibility.value = imageVisibility
                            this.textOnlyImageUrl.value = textOnlyImageUrl
                            this.textOnlyImageVisibility.value = textOnlyImageVisibility
                            this.title.value = title
                            this.titleVisibility.value = titleVisibility
                            this.favoriteVisibility.value = favoriteButtonVisibility
                            this.expirationDateLabel.value = label
                            this.expirationDate.value = expirationDate
                            this.usedDate.value = usedData
                            this.usedVisibility.value = usedVisibility
                            this.usedLabelText.value = usedLabelText
                            this.maskVisibility.value = maskVisibility
                            this.registrationVisibility.value = registrationVisibility
                        })
                    }
                }
                // This runs after the loop, so the data holds every kept cell with the feed's
                // title and id.
                YLCouponData(cells, entities.title, entities.id)
            }
        }
    }

    /**
     * Delegates directly, and the repository's Result is returned unchanged.
     */
    suspend fun useCoupon(id: String): Result<Unit> {
        return repository.useCoupon(id)
    }

    /**
     * Colors are parsed once from #AARRGGBB strings, and the used mask and registration mask share
     * the same value.
     */
    companion object {
        private val TITLE_NO_IMAGE_COLOR =  Color.parseColor("#FFFFFFFF")
        private val EXPIRATION_BACKGROUND_COLOR = Color.parseColor("#FFFFFFFF" )
        val COLOR_EXPIRATION_LABEL = Color.parseColor( "#FF999999")
        val COLOR_EXPIRATION_DATE = Color.parseColor( "#FF333333")
        val COLOR_EXPIRATION_DATE_SHORT_TIME = Color.parseColor("#FFFF0000")
        private val USED_MASK_COLOR = Color.parseColor("#32000000")
        private val USED_LABEL_COLOR = Color.parseColor("#FF333333")
        private val USED_DATE_COLOR = Color.parseColor("#FF999999")
        private val REGISTRATION_BACKGROUND_COLOR = Color.parseColor("#CCFFFFFF")
        private val REGISTRATION_MASK_COLOR = Color.parseColor("#32000000")
        private val REGISTRATION_MESSAGE_COLOR = Color.parseColor("#FF666666")
        private val REGISTRATION_LINK_COLOR = Color.parseColor("#FF333333")
    }
}
