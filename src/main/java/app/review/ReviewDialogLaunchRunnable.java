/*
 * Runnable run against the main activity that starts the review dialog flow by handing a suspend
 * lambda, built from the stored ReviewDialogManager and that activity, to ae.d_2.d.
 */
package app.review;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.view.YLMainActivity;

/**
 * レビューダイアログを起動するクラス
 */
public final class ReviewDialogLaunchRunnable implements BaseApplication.MainActivityRunnable {
    public final ReviewDialogManager dialogManager;

    public ReviewDialogLaunchRunnable(final ReviewDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public final void run(YLMainActivity activity) {
        // The lambda receives null as its third argument. The object returned by ae.d_2.d for this
        // activity is what receives it, through b.
        ae.d_2.d(activity).b(new ReviewDialogManager.ReviewDialogManagerSuspendLambda(dialogManager, activity, null));
    }
}
