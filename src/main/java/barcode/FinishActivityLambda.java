/*
 * Finishes the activity that hosts the given fragment when it is invoked with no arguments. If the
 * fragment is not attached, getActivity returns null and nothing happens; either way it returns
 * Unit.
 */
package barcode;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;

public final class FinishActivityLambda extends Lambda implements Function0 {
    public final YLBarcodeReaderFragment fragment;

    public FinishActivityLambda(YLBarcodeReaderFragment readerFragment) {
        // The 0 passed to Lambda is the arity, matching the no-argument invoke.
        super(0);
        this.fragment = readerFragment;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
