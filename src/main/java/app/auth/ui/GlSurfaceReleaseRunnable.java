/*
 * Releases the SurfaceTexture held by the GLSupport singleton, if there is one, and then clears
 * the stored reference.
 */
package app.auth.ui;

import android.graphics.SurfaceTexture;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;

public final class GlSurfaceReleaseRunnable implements Runnable {
    public GlSurfaceReleaseRunnable() {
    }

    @Override
    public final void run() {
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        SurfaceTexture surfaceTexture = GLSupport.INSTANCE.getSurfaceTexture();
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // The reference is cleared even when no texture was held, so the singleton never keeps a
        // released texture.
        GLSupport.INSTANCE.setSurfaceTexture(null);
    }
}
