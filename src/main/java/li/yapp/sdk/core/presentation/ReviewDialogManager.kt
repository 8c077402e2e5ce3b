package li.yapp.sdk.core.presentation

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment

internal class ReviewDialogManager(
    private val useCase: ReviewUseCase
) {
    /**
     * Fragment tag for the in-app dialog, used both to find an earlier instance and to show the
     * new one.
     */
    private val tag = ReviewDialogManager::class.java.name

    fun onApplicationEnterForeground(application: BaseApplication) {
        // Settings are refreshed and trigger state is updated before the trigger is read, all in
        // the main activity's lifecycle scope.
        application.runOnMainActivity { activity ->
            activity.lifecycleScope.launch {
                useCase.checkAndUpdateSetting()
                useCase.updateActiveTriggerStatus()
                showReviewDialogIfNeed(activity)
            }
        }
    }

    private suspend fun showReviewDialogIfNeed(activity: YLMainActivity) {
        val trigger = useCase.requestingReviewTrigger()
        if(trigger == ReviewTrigger.Nothing) {
            return
        }
        val setting = useCase.reviewSetting()

        when(setting.dialogType) {
            ReviewDialogType.YappliDataHub -> {
                // Any earlier dialog under the same tag is removed first, so repeated
                // foregrounding does not stack a second copy.
                activity.supportFragmentManager.run {
                    // 表示中のダイアログがあれば取り除いてから表示する
                    findFragmentByTag(tag)?.also { fragment ->
                        beginTransaction().apply {
                            remove(fragment)
                            commit()
                        }
                    }
                    YappliReviewDialogFragment.newInstance(trigger)
                        .show(this, tag)
                }
            }
            ReviewDialogType.PlayStore -> {
                val ctx = activity.applicationContext ?: activity
                val reviewManager = ReviewManagerFactory.create(ctx)
                // The Play review request is asynchronous, and a failed request is skipped without
                // notice. The dialog is still recorded below, because recording does not wait for
                // this listener.
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(activity, task.result)
                    }
                }
            }
            // Unknown returns before the recording step, so nothing is marked as shown.
            ReviewDialogType.Unknown -> {
                return
            }
        }
        useCase.shownReviewDialog(setting.dialogType)
    }
}
