/*
 * As an OnContextAvailableListener, it calls inject() on the held activity once that activity
 * reports a Context is available. The Context argument itself is not used.
 */
package barcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.barcode.presentation.view.Hilt_YLBarcodeReaderActivity;

public final class BarcodeActivityInjector implements OnContextAvailableListener {
    public final Hilt_YLBarcodeReaderActivity activity;

    public BarcodeActivityInjector(Hilt_YLBarcodeReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // This runs each time the listener is notified, so the activity's inject() must tolerate
        // however often the activity fires this callback.
        this.activity.inject();
    }
}
