/*
 * Callback taking one String that a barcode reader fragment holds to act on a scan result. invoke
 * delegates to handleBarcode and returns Unit, so Kotlin callers can use it as a one-argument
 * lambda. The host activity is looked up through the stored fragment each time, so the result
 * depends on the fragment still being attached.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BarcodeResultAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final YLBarcodeReaderFragment this$0;

    public BarcodeResultAction(YLBarcodeReaderFragment yLBarcodeReaderFragment) {
        super(1);
        this.this$0 = yLBarcodeReaderFragment;
    }

    @Override
    public Unit invoke(String str) {
        handleBarcode(str);
        return Unit.INSTANCE;
    }

    // A non-empty barcode is handed to the reader activity; an empty one just closes the host activity.
    public final void handleBarcode(String str) {
        Object obj;
        Activity activity;
        Fragment fragment = this.this$0;
        // str must be non-null, because a null would throw on length here.
        if (str.length() > 0) {
            FragmentActivity hostActivity = fragment.getActivity();
            // If the host is another kind of activity, or getActivity is null because the fragment
            // is detached, the scanned text is dropped and nothing is closed.
            if (hostActivity instanceof YLBarcodeReaderActivity) {
                obj = hostActivity;
            } else {
                obj = null;
            }
            YLBarcodeReaderActivity yLBarcodeReaderActivity = (YLBarcodeReaderActivity) obj;
            if (yLBarcodeReaderActivity != null) {
                yLBarcodeReaderActivity.finishActivity(str);
                return;
            }
            return;
        }
        activity = fragment.getActivity();
        // A detached fragment has no activity, so the finish is skipped then.
        if (activity != null) {
            activity.finish();
        }
    }
}
