/*
 * Runnable that sets an activity's brightness on or off through YLBrightness when it runs.
 */
package webview.callbacks;

import android.app.Activity;

import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface;
import li.yapp.sdk.model.YLBrightness;

public final class BrightnessRunnable implements Runnable {
    public final int screenOn;
    public final Activity activity;

    public BrightnessRunnable(final Activity activity, final int screenOn) {
        this.screenOn = screenOn;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final CommonJavascriptInterface.Companion companion = CommonJavascriptInterface.Companion;
        final Activity activity = this.activity;
        // Any positive value means on (1), and zero or a negative value means off (0). For
        // example, 5 gives 1 and -1 gives 0.
        final int on = this.screenOn > 0 ? 1 : 0;
        YLBrightness.INSTANCE.switchBrightness(activity, on);
    }
}
