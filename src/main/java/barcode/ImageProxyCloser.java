/*
 * Closes a camera ImageProxy once a Play services Task completes, whether that task succeeded or
 * failed, so the frame is released after processing.
 */
package barcode;

import androidx.camera.core.ImageProxy;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageProxyCloser implements OnCompleteListener {
    public final ImageProxy imageProxy;

    public ImageProxyCloser(ImageProxy proxy) {
        this.imageProxy = proxy;
    }

    @Override // tasks.impl.ListenerCallback
    public final void onComplete(Task task) {
        ImageProxy imageProxy = this.imageProxy;
        // These checks throw if the captured proxy or the task is null, before close is reached.
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(task, "it");
        // Closing happens on every completion, so callers must not use the proxy after attaching
        // this listener.
        imageProxy.close();
    }
}
