/*
 * Completion listener for the review-info task. On success, it either completes at once through
 * l.e(null) or starts PlayCoreDialogWrapperActivity with the review info's confirmation intent and
 * a result receiver tied to a fresh completion source. In both cases it attaches a
 * ReviewFlowIgnoreListener to the resulting task. On failure it only calls h on the task.
 */
package app.review;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import tasks.impl.b0_2;
import tasks.impl.i_2;
import tasks.impl.j_2;
import tasks.impl.l;

import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.view.YLMainActivity;

import of.f_2;
import of.g_2;

/**
 * Google Review APIのレビュー情報取得完了時に動作し、レビューフローを起動するリスナー
 */
public final class ReviewFlowCompleteListener implements he.d_2 {
    /**
     * Declared as of.c_2, but the constructor accepts only a g_2, so the cast to g_2 in a always
     * holds.
     */
    public final of.c_2 reviewManager;
    public final Activity activity;
    public final ReviewDialogManager dialogManager;

    public ReviewFlowCompleteListener(
        final g_2 reviewManager,
        final YLMainActivity activity,
        final ReviewDialogManager dialogManager
    ) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.dialogManager = dialogManager;
    }

    @Override
    public final void a(i_2 task) {
        if (task.m()) {
            of.b_2 reviewInfo = (of.b_2) task.i();
            // A ClassCastException is thrown if the task's result is not an of.b_2.
            g_2 manager = (g_2) reviewManager;
            b0_2 launchTask;
            // When b is true, no activity is started and the launch task comes from l.e(null).
            if (reviewInfo.b()) {
                launchTask = l.e(null);
            } else {
                // レビュー画面をラッパーActivity経由で表示する
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Copies the activity's current system UI visibility flags so the wrapper activity
                // gets the same window state.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                j_2 completionSource = new j_2<>();
                // The receiver links manager.b with completionSource, so the launch task returned
                // below is the one that completion source controls.
                intent.putExtra("result_receiver", new f_2(manager.b, completionSource));
                activity.startActivity(intent);
                // The task of the completion source created above, not a new task.
                launchTask = completionSource.a;
            }
            // The same listener is attached on both branches, so the launch task's completion
            // leads to the same step either way.
            launchTask.b(new ReviewFlowIgnoreListener(dialogManager));
        } else {
            // Only the failure branch calls h, and in that case no launch task is created.
            task.h();
        }
    }
}
