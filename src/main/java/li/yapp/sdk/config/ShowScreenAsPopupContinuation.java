/*
 * Keeps showScreenAsPopup's activity, URI and fragment in L$0 to L$2 while it is suspended, and
 * re-enters that function through invokeSuspend with the stored result.
 */
package li.yapp.sdk.config;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of YLRouter.Companion.showScreenAsPopup.
@DebugMetadata(
        c = "li.yapp.sdk.config.YLRouter$Companion",
        f = "YLRouter.kt",
        l = {1652},
        m = "showScreenAsPopup"
)
public final class ShowScreenAsPopupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FragmentActivity L$0;
    public Uri L$1;
    public Fragment L$2;
    public final YLRouter.Companion this$0;

    public ShowScreenAsPopupContinuation(YLRouter.Companion companion, Continuation<? super ShowScreenAsPopupContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so the re-entered function treats this call as a
        // resume through this object instead of building a new continuation.
        this.label |= Integer.MIN_VALUE;
        // Null arguments suffice here because the saved fields carry the actual values.
        return this.this$0.showScreenAsPopup(null, null, null, this);
    }
}
