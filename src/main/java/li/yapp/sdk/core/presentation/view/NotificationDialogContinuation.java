/*
 * Holds the suspended state of showNotificationDialogIfNeed in YLMainActivity between suspension
 * and resumption. When resumed, it stores the delivered result, flags resumeState and calls back
 * into that method with itself as the continuation.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/***
 * YLMainActivity#showNotificationDialogIfNeed の継続.
 */
@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLMainActivity", f = "YLMainActivity.kt", l = {558}, m = "showNotificationDialogIfNeed")
public final class NotificationDialogContinuation  extends ContinuationImpl {
    public Object resumeResult;
    public int resumeState;

    public final YLMainActivity activity;

    public YLMainActivity mainActivity;

    public NotificationDialogContinuation(YLMainActivity activity_, Continuation<? super NotificationDialogContinuation> continuation) {
        super((Continuation) continuation);
        activity = activity_;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        resumeResult = o;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resumeState keep
        // their value.
        resumeState |= Integer.MIN_VALUE;
        return YLMainActivity._access$showNotificationDialogIfNeed(activity, this);
    }
}
