package li.yapp.sdk.core.domain.usecase

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * The app review prompt: which of the CMS's triggers (hours after a coupon was used, days the app
 * was active) has fired, which dialog to show, and the answer sent to the data hub.
 */
class ReviewUseCase internal constructor(
    private val repository: ReviewRepository,
    private val dispatcher: CoroutineDispatcher,
    private val time: DateTime,
    private val proxy: YappliDataHubProxy,
) {
    /**
     * Takes the CMS's setting when it differs from the stored one; the progress of triggers that
     * stay is kept. A failed fetch keeps the stored setting.
     */
    suspend fun checkAndUpdateSetting() = withContext(dispatcher) {
        val cms = runCatching { repository.cmsReviewSetting() }.getOrNull() ?: return@withContext
        val local = repository.setting()
        val cmsTypes = cms.triggers.map { it.type }
        if (cms.dialogType == local.dialogType && cmsTypes == local.triggers.map { it.type } &&
            cms.triggers.zip(local.triggers).all { (a, b) -> sameCondition(a, b) }
        ) return@withContext
        val merged = cms.triggers.map { trigger ->
            local.triggers.firstOrNull { it.type == trigger.type && sameCondition(it, trigger) } ?: trigger
        }
        repository.updateSetting(ReviewSetting(cms.dialogType, merged))
    }

    private fun sameCondition(a: ReviewTrigger, b: ReviewTrigger): Boolean = when {
        a is ReviewTrigger.Coupon && b is ReviewTrigger.Coupon -> a.hours == b.hours
        a is ReviewTrigger.Active && b is ReviewTrigger.Active -> a.days == b.days
        else -> a.type == b.type
    }

    /**
     * Counts today as an active day, and asks for the review when a trigger's condition is met.
     */
    suspend fun updateActiveTriggerStatus() = withContext(dispatcher) {
        val now = time.now()
        repository.triggers().forEach { trigger ->
            when (trigger) {
                is ReviewTrigger.Active -> {
                    val isNewDay = trigger.lastActiveTime?.let { !isSameDay(it, now) } ?: true
                    val updated = if (isNewDay) {
                        ReviewTrigger.Active(trigger.days, trigger.beginTime ?: now, now, trigger.dayCounter + 1)
                    } else {
                        trigger
                    }
                    if (updated != trigger) repository.updateTrigger(updated)
                    if (updated.dayCounter >= updated.days) repository.updateRequestingReviewTrigger(updated)
                }
                is ReviewTrigger.Coupon -> {
                    val usedTime = trigger.usedTime ?: return@forEach
                    if (now.time - usedTime.time >= trigger.hours * HOUR_MILLIS) {
                        repository.updateRequestingReviewTrigger(trigger)
                    }
                }
                else -> {}
            }
        }
    }

    /** A coupon was used: the coupon trigger starts counting its hours from now. */
    suspend fun usedCoupon() = withContext(dispatcher) {
        repository.triggers().filterIsInstance<ReviewTrigger.Coupon>().forEach {
            repository.updateTrigger(ReviewTrigger.Coupon(it.hours, time.now()))
        }
    }

    suspend fun requestingReviewTrigger(): ReviewTrigger = withContext(dispatcher) {
        repository.requestingReviewTrigger()
    }

    suspend fun reviewSetting(): ReviewSetting = withContext(dispatcher) {
        repository.setting()
    }

    /**
     * The dialog was shown: the trigger that asked for it is used up and does not fire again.
     */
    suspend fun shownReviewDialog(type: ReviewDialogType) = withContext(dispatcher) {
        val trigger = repository.requestingReviewTrigger()
        repository.clearRequestingReviewTrigger()
        if (trigger != ReviewTrigger.Nothing) {
            repository.updateTriggers(repository.triggers().filter { it.type != trigger.type })
        }
    }

    suspend fun sendReview(starCount: Int, triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        proxy.sendEventTracking(CATEGORY_REVIEW, triggerType.name.lowercase(), ACTION_ANSWER, starCount.toLong())
    }

    suspend fun sendReviewWithNonAnswer(triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        proxy.sendEventTracking(CATEGORY_REVIEW, triggerType.name.lowercase(), ACTION_NO_ANSWER, null)
    }

    private fun isSameDay(a: Date, b: Date): Boolean {
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        private const val HOUR_MILLIS = 60L * 60L * 1000L
        private const val CATEGORY_REVIEW = "app_review"
        private const val ACTION_ANSWER = "answer"
        private const val ACTION_NO_ANSWER = "no_answer"
    }
}
