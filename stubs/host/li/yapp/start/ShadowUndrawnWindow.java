// Stand-in for the device's drawing of a window's frames: none (a shadow listed in robolectric.properties).
package li.yapp.start;

import android.view.ViewRootImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * A window's root as Robolectric has it, except that it draws no frames: Robolectric's graphics can't draw the
 * app's screens (Compose's vector images need bitmaps that its legacy graphics can't make), so the host draws a
 * window only when asked (AppHost.draw), as it did while windows were not shown. The host tells each Activity's
 * window that it is visible, as Android does when the Activity shows; what the window's views do then (e.g. Lottie
 * animations playing) goes on as on a device, only its pixels are not drawn.
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class ShadowUndrawnWindow extends ShadowViewRootImpl {

    /**
     * From SDK 35 on, nothing is drawn and no frame is reported.
     */
    @Implementation(minSdk = 35)
    @Override
    protected boolean draw(boolean fullRedrawNeeded, Object activeSyncGroup, boolean syncBuffer) {
        return false;
    }
}
