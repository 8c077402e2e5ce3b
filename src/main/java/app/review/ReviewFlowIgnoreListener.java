package app.review;

import tasks.impl.i_2;

import li.yapp.sdk.core.presentation.ReviewDialogManager;

/**
 * Google Review APIのレビューフロー完了時に呼ばれるリスナー。完了時の処理は行わない
 */
public final class ReviewFlowIgnoreListener implements he.d_2 {
    public final ReviewDialogManager dialogManager;

    public ReviewFlowIgnoreListener(final ReviewDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    /**
     * Left empty on purpose, so finishing the flow never changes the dialog state.
     */
    @Override
    public final void a(i_2 it) {
    }
}
