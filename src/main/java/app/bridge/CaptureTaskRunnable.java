/*
 * Runs one of four camera or renderer tasks chosen by taskId, casting target and argument to the
 * types that task expects. The tasks dispatch a capture result to listeners, hand an image to its
 * listener, finish a surface's termination, or forward an exception to a renderer listener.
 */
package app.bridge;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;

import java.util.HashSet;

import camerabase.TagLogger;
import cameraimpl.ImageSource;
import cameraimpl.ManagedSurface;
import media.RendererEvents;
import mediautil.RuntimeInfo;

public final class CaptureTaskRunnable implements Runnable{
    public final int taskId;
    public final Object target;
    public final Object argument;

    public CaptureTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run(){
        switch (taskId){
            case 0:{
                CameraController.CaptureResultDispatcher dispatcher = (CameraController.CaptureResultDispatcher) target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) argument;
                dispatcher.getClass();
                // Listeners that report done are collected first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException. Listeners that return false stay registered for
                // later results.
                HashSet finished = new HashSet();
                HashSet listeners = dispatcher.listeners;
                for (CameraController.CaptureResultListener listener : (HashSet<CameraController.CaptureResultListener>) listeners) {
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        finished.add(listener);
                    }
                }
                if (!finished.isEmpty()) {
                    listeners.removeAll(finished);
                    break;
                }else return;
            }
            case 1:{
                androidx.camera.core.k_2 image = (androidx.camera.core.k_2) target;
                ImageSource.Listener listener = (ImageSource.Listener) argument;
                image.getClass();
                listener.onAvailable(image);

                break;
            }
            case 2:{
                ManagedSurface surface = (ManagedSurface) target;
                Size size = ManagedSurface.DEFAULT_SIZE;
                surface.getClass();

                try {
                    // get() blocks this thread until the surface's termination future completes.
                    // Only after it succeeds is the open count decremented and afterTermination
                    // run.
                    surface.terminationFuture.get();
                    ManagedSurface.openCount.decrementAndGet();
                    ManagedSurface.totalCount.get();
                    surface.afterTermination();
                    break;
                } catch (Exception e) {
                    surface.toString();
                    TagLogger.log(6, "DeferrableSurface");

                    // The state in the message is read under the surface lock. A failed
                    // termination is always rethrown as IllegalArgumentException with the cause
                    // attached, and the open count is left unchanged.
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(
                                String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), e);
                    }

                }
            }
            default:{
                // Handles every taskId other than 0, 1 and 2. Case 2 never falls into it, because
                // its try breaks and its catch throws.
                RendererEvents.Dispatcher dispatcher = (RendererEvents.Dispatcher) target;
                Exception exc = (Exception) argument;
                dispatcher.getClass();
                int level = RuntimeInfo.sdkLevel;
                dispatcher.listener.reportError(exc);
                return;
            }
        }
    }
}
