/*
 * Holds the suspension state of the fragment's requestPutStamp suspend function. When resumed,
 * invokeSuspend stores the result and flags label. It then re-enters requestPutStamp with this
 * object, which uses label to continue after the suspension point where it stopped rather than
 * starting again.
 */
package app.weldetor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;

@DebugMetadata(c = "li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment", f = "YLWeldetorFragment.kt", l = {542, 545}, m = "requestPutStamp")
public final class RequestPutStampContinuation extends ContinuationImpl {
    public final YLWeldetorFragment fragment;
    public int label;
    public Object result;
    public Object savedState;
    public YLWeldetorFragment owner;

    public RequestPutStampContinuation(YLWeldetorFragment fragment, Continuation<? super RequestPutStampContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells requestPutStamp it is being re-entered with this existing
        // continuation, so it reuses this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return YLWeldetorFragment._access$requestPutStamp(this.fragment, null, null, this);
    }
}
