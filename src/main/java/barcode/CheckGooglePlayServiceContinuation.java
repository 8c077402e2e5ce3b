/*
 * Holds the paused state of the fragment's Google Play services module check so that the check can
 * resume later. invokeSuspend stores the outcome it is given, flags the frame, and re-enters the
 * fragment's check with this same object.
 */
package barcode;

import android.content.Context;

import continuations.SuspendCallback;
import coroutines.SuspendDebugInfo;
import coroutines.SuspendFrame;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;

@SuspendDebugInfo(c = "li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment", f = "YLBarcodeReaderFragment.kt", l = {176}, m = "checkGooglePlayServiceModule")
public final class CheckGooglePlayServiceContinuation extends SuspendFrame {
    // L$0 and L$1 are slots for a fragment and a Context; this class never writes them.
    public YLBarcodeReaderFragment L$0;
    public Context L$1;
    public int label;
    public final YLBarcodeReaderFragment readerFragment;
    public Object result;

    public CheckGooglePlayServiceContinuation(YLBarcodeReaderFragment fragment, SuspendCallback<? super CheckGooglePlayServiceContinuation> continuation) {
        super(continuation);
        this.readerFragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Only the sign bit of label is set, so any lower bits already stored are kept for the
        // re-entered method.
        this.label |= Integer.MIN_VALUE;
        return YLBarcodeReaderFragment._access$checkGooglePlayServiceModule(this.readerFragment, this);
    }
}
