/*
 * Runs one of four camera or renderer tasks chosen by taskId, each casting target and argument to
 * its own types. The main path hands a finished image to a capture processor pipeline. It pairs
 * the image with the pipeline's pending capture bundle and processes it unless the pipeline is
 * closed, then frees the pipeline for the next request.
 */
package app.bridge;

import android.util.Size;

import java.util.Collections;

import camerabase.BundleCollection;
import camerabase.FrameBundle;
import camerabase.ProcessorPipeline;
import camerabase.TagLogger;
import media.RendererEvents;
import mediautil.RuntimeInfo;

public final class PipelineTaskRunnable implements Runnable{
    public final int taskId;
    public final Object target;
    public final Object argument;

    public PipelineTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run(){
        switch (taskId){
            case 0:{
                CameraInstance owner = (CameraInstance) target;
                String str = (String) argument;

                owner.getClass();
                owner.log("Use case " + str + " INACTIVE");
                // The use case is marked inactive before refreshState, so the refresh already sees
                // the new state.
                owner.useCaseRegistry.setInactive(str);
                owner.refreshState();
                break;
            }
            case 1:{
                ProcessorPipeline pipeline = (ProcessorPipeline) target;
                androidx.camera.core.j_2 image = (androidx.camera.core.j_2) argument;

                boolean closed;
                // closed is read under the pipeline lock, but processing itself runs outside the
                // lock.
                synchronized (pipeline.lock) {
                    closed = pipeline.closed;
                }
                if (!closed) {
                    Size size = new Size(image.getWidth(), image.getHeight());
                    pipeline.captureBundle.getClass();
                    // Takes the first key of the capture bundle's tag bundle and the Integer tag
                    // stored under it. The tag bundle must hold at least one key, or next() throws
                    // NoSuchElementException.
                    String str = (String) pipeline.captureBundle.getTagBundle().listKeys().iterator().next();
                    int intValue = ((Integer) pipeline.captureBundle.getTagBundle().getTag(str)).intValue();
                    FrameBundle frameBundle = new FrameBundle(image, size, pipeline.captureBundle);
                    // captureBundle is cleared once the frame bundle holds it, so each pending
                    // bundle is consumed by exactly one image.
                    pipeline.captureBundle = null;
                    BundleCollection collection = new BundleCollection(str, Collections.singletonList(Integer.valueOf(intValue)));
                    collection.add(frameBundle);
                    try {
                        pipeline.processor.process(collection);
                    } catch (Exception e) {
                        e.getMessage();
                        TagLogger.log(6, "CaptureProcessorPipeline");
                    }
                }
                // processing is reset and processNext is called whether or not the pipeline was
                // closed.
                synchronized (pipeline.lock) {
                    pipeline.processing = false;
                }
                pipeline.processNext();

                break;
            }
            case 2:{
                androidx.camera.core.l.d_2 surfaceCallback = (androidx.camera.core.l.d_2) target;
                androidx.camera.core.q_2 request = (androidx.camera.core.q_2) argument;

                surfaceCallback.outer.I.b(request);

                break;
            }
            default:{
                RendererEvents.Dispatcher dispatcher = (RendererEvents.Dispatcher) target;
                String str2 = (String) argument;
                dispatcher.getClass();
                int level = RuntimeInfo.sdkLevel;
                // Forwards the name string to the dispatcher's listener.
                dispatcher.listener.reportName(str2);
            }
        }

    }
}
