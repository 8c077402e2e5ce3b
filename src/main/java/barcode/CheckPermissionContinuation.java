/*
 * Holds the paused state of the fragment's permission check. On resumption it records the outcome,
 * flags itself, and hands itself back to the fragment's checkPermission through the static
 * accessor.
 */
package barcode;

import continuations.SuspendCallback;
import coroutines.SuspendDebugInfo;
import coroutines.SuspendFrame;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;

@SuspendDebugInfo(c = "li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment", f = "YLBarcodeReaderFragment.kt", l = {149}, m = "checkPermission")
public final class CheckPermissionContinuation extends SuspendFrame {
    public int label;
    public final YLBarcodeReaderFragment ownerFragment;
    // Unlike ownerFragment, this slot is not set by the constructor or anywhere else in this
    // class.
    public YLBarcodeReaderFragment readerFragment;
    public Object result;

    public CheckPermissionContinuation(YLBarcodeReaderFragment fragment, SuspendCallback<? super CheckPermissionContinuation> continuation) {
        super(continuation);
        this.ownerFragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing in the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return YLBarcodeReaderFragment._access$checkPermission(this.ownerFragment, this);
    }
}
