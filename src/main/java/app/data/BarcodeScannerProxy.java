/*
 * Binds the given IBinder to the IBarcodeScanner interface descriptor through its superclass
 * constructor.
 */
package app.data;

import android.os.IBinder;

public final class BarcodeScannerProxy
extends RetryReloadAction {
    public BarcodeScannerProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }
}
