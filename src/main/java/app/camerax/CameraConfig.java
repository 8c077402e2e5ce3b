/*
 * Abstract configuration exposing an Executor and two objects of androidx.camera.core types.
 */
package app.camerax;

import java.util.concurrent.Executor;

public abstract class CameraConfig {
    public abstract Executor getExecutor();

    public abstract androidx.camera.core.h_2.i_2 getCallback();

    public abstract androidx.camera.core.h_2.j_2 getStateCallback();
}
