/*
 * Declares acquire and release, each taking a ConfigProvider whose getSettings yields a b_2, with
 * v0_2 in their throws clause.
 */
package app.camerax;

import a0.v0_2;

import androidx.camera.core.j_2;

import app.camerax.b_2;

public final class CameraController {
    public final j_2 acquire(ConfigProvider configProvider) throws v0_2 {
        throw null;
    }

    public final void release(ConfigProvider configProvider) throws v0_2 {
        throw null;
    }

    public static abstract class ConfigProvider {
        public abstract b_2 getSettings();
    }
}
