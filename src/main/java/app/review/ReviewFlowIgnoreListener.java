/*
 * Completion listener attached to the review launch task. Its onComplete is empty, so finishing
 * that task, with success or failure, triggers nothing further.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import li.yapp.sdk.core.presentation.ReviewDialogManager;

/**
 * Google Review APIのレビューフロー完了時に呼ばれるリスナー。完了時の処理は行わない
 */
public final class ReviewFlowIgnoreListener implements OnCompleteListener<Void> {
    public final ReviewDialogManager dialogManager;

    public ReviewFlowIgnoreListener(final ReviewDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    /**
     * The Task argument is ignored, so a failed task is handled the same as a successful one.
     */
    @Override
    public final void onComplete(Task<Void> it) {
    }
}
