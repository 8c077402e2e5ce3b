/*
 * Coroutine continuation for ReviewDialogManager.showReviewDialogIfNeed. Each resume stores the
 * result, marks the state with the sign bit, and calls the function again through
 * _access$showReviewDialogIfNeed, passing itself and null. The fields other than manager are not
 * written in this class.
 */
package app.review;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.view.YLMainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "li.yapp.sdk.core.presentation.ReviewDialogManager",
    f = "ReviewDialogManager.kt",
    l = {50, 52, 60},
    m = "showReviewDialogIfNeed"
)
public final class ShowReviewDialogContinuation extends ContinuationImpl {
    public final ReviewDialogManager manager;
    /**
     * 現在のステートマシン状態
     */
    public int resumeState;
    /**
     * 再開時に渡された結果
     */
    public Object result;
    // Not set in this class; it stays null until assigned from outside.
    public YLMainActivity activity;
    public ReviewTrigger trigger;
    public ReviewDialogManager dialogManager;

    /**
     * constructor
     * @param manager 呼び出し対象マネージャ
     * @param continuation 継続対象
     */
    public ShowReviewDialogContinuation(
        final ReviewDialogManager manager,
        final Continuation<? super ShowReviewDialogContinuation> continuation
    ) {
        // The given continuation becomes the completion this continuation hands on to.
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(
        final Object result
    ) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, so a state of 1 becomes 0x80000001.
        // Repeating it leaves the value unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        // Re-enters the function with null and this object, after result and resumeState have been
        // updated above.
        return ReviewDialogManager._access$showReviewDialogIfNeed(this.manager, null, this);
    }
}
