/*
 * Keeps the review dialog's stored setting in step with the CMS, advances trigger progress, and
 * reports dialog results, with all work running on the injected dispatcher.
 * updateActiveTriggerStatus marks a trigger whose condition is met as requesting, and
 * requestingReviewTrigger and reviewSetting read that state and the setting back.
 * shownReviewDialog then acts on the trigger marked as requesting: it clears the request and
 * restarts that trigger's progress.
 */
package li.yapp.sdk.core.domain.usecase

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.entity.DateTime

/**
 * アプリ評価ダイアログ: 設定の取得、トリガーの判定、評価結果の送信
 */
class ReviewUseCase internal constructor(
    private val repository: ReviewRepository,
    private val dispatcher: CoroutineDispatcher,
    private val time: DateTime,
    private val proxy: YappliDataHubProxy,
) {
    /**
     * CMS の設定を読み、種類かトリガーの条件が変わっていれば保存し直す (進み具合は条件が同じなら残す)
     */
    suspend fun checkAndUpdateSetting() = withContext(dispatcher) {
        // A failed or null CMS read leaves the stored setting as it is.
        val cms = runCatching { repository.cmsReviewSetting() }.getOrNull() ?: return@withContext
        val local = repository.setting()
        // Comparing conditions instead of whole triggers keeps stored progress. For example, a
        // stored Active(days 3, dayCounter 2) matches a CMS Active(days 3), so nothing is written.
        // List equality is order-sensitive, so a reordered list is written again.
        if (cms.dialogType != local.dialogType || cms.triggers.map(::condition) != local.triggers.map(::condition)) {
            repository.updateSetting(cms)
        }
    }

    /**
     * アプリを使った日を数え、条件を満たしたトリガーをリクエスト中にする
     */
    suspend fun updateActiveTriggerStatus() = withContext(dispatcher) {
        val now = time.now()
        repository.triggers().forEach { trigger ->
            when (trigger) {
                is ReviewTrigger.Active -> {
                    // On the first call the count starts at 1. A call on a new calendar day adds
                    // 1, and repeated calls on the same day change nothing. The days need not be
                    // consecutive: with days = 3, uses on the 1st, 5th and 9th reach 3.
                    val updated = when {
                        trigger.beginTime == null || trigger.lastActiveTime == null ->
                            trigger.copy(beginTime = now, lastActiveTime = now, dayCounter = 1)
                        !isSameDay(trigger.lastActiveTime, now) ->
                            trigger.copy(lastActiveTime = now, dayCounter = trigger.dayCounter + 1)
                        else -> trigger
                    }
                    // Writes only on a change, so repeat launches within one day cost no write.
                    if (updated != trigger) repository.updateTrigger(updated)
                    // This check runs on every call, so once the count reaches days the trigger is
                    // marked again each time until shownReviewDialog restarts the count.
                    if (updated.dayCounter >= updated.days) repository.updateRequestingReviewTrigger(updated)
                }
                is ReviewTrigger.Coupon -> {
                    val usedTime = trigger.usedTime
                    // A coupon trigger waits until usedTime is set. With hours = 24 and a coupon
                    // used at 10:00, any call from 10:00 the next day on marks it as requesting.
                    if (usedTime != null &&
                        now.time - usedTime.time >= TimeUnit.HOURS.toMillis(trigger.hours.toLong())
                    ) {
                        repository.updateRequestingReviewTrigger(trigger)
                    }
                }
                ReviewTrigger.Nothing -> {}
            }
        }
    }

    suspend fun requestingReviewTrigger(): ReviewTrigger = withContext(dispatcher) {
        repository.requestingReviewTrigger()
    }

    suspend fun reviewSetting(): ReviewSetting = withContext(dispatcher) {
        repository.setting()
    }

    /**
     * ダイアログを出したので、リクエストを消してトリガーの進み具合を最初からにする
     */
    suspend fun shownReviewDialog(type: ReviewDialogType) = withContext(dispatcher) {
        // The request is read before it is cleared, so the trigger that was shown can still be
        // restarted.
        val shown = repository.requestingReviewTrigger()
        repository.clearRequestingReviewTrigger()
        // Active restarts with today as day 1. Coupon drops usedTime, so it waits for the next
        // coupon use.
        when (shown) {
            is ReviewTrigger.Active -> repository.updateTrigger(
                shown.copy(beginTime = time.now(), lastActiveTime = time.now(), dayCounter = 1)
            )
            is ReviewTrigger.Coupon -> repository.updateTrigger(shown.copy(usedTime = null))
            ReviewTrigger.Nothing -> {}
        }
    }

    /** アプリ内評価の星の数を送る */
    suspend fun sendReview(starCount: Int, triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        // Sends category review and action send, with the trigger type name as the label and the
        // star count as the value.
        proxy.sendEventTracking(EVENT_CATEGORY, "send", triggerType.name, starCount.toLong())
    }

    /** アプリ内評価を答えずに閉じたことを送る */
    suspend fun sendReviewWithNonAnswer(triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        proxy.sendEventTracking(EVENT_CATEGORY, "cancel", triggerType.name)
    }

    /** 進み具合を除いたトリガーの条件 */
    private fun condition(trigger: ReviewTrigger): Any = when (trigger) {
        is ReviewTrigger.Active -> trigger.type to trigger.days
        is ReviewTrigger.Coupon -> trigger.type to trigger.hours
        // Pairs compare by value, so two Active triggers with equal days match whatever their
        // dates and counters.
        ReviewTrigger.Nothing -> trigger.type
    }

    /**
     * Uses the default time zone's calendar, so 23:59 and 00:01 of the next day count as different
     * days even though they are two minutes apart.
     */
    private fun isSameDay(a: Date, b: Date): Boolean {
        val ca = Calendar.getInstance().apply { this.time = a }
        val cb = Calendar.getInstance().apply { this.time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
            ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        private const val EVENT_CATEGORY = "review"
    }
}
