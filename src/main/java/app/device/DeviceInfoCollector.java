/*
 * Reads the device's default locale, normalized, and its screen width and height in pixels from
 * the display metrics of the shared app context, building a fresh snapshot on each call; onStart
 * does no work.
 */
package app.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Locale;

@VisibleForTesting
public final class DeviceInfoCollector extends BaseCollector {

    @VisibleForTesting
    public DeviceInfoCollector(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void onStart() {
    }

    public final DeviceMetrics getDeviceMetrics() {
        // Runs before the context is read, so an uninitialized collector never reaches it.
        assertInitialized();

        Context context = getAppContext().context;
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        DeviceMetrics deviceNode = new DeviceMetrics();
        deviceNode.locale = LocaleUtils.normalize(Locale.getDefault());
        deviceNode.width = metrics.widthPixels;
        deviceNode.height = metrics.heightPixels;
        return deviceNode;
    }
}
