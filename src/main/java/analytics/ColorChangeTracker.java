package analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

/**
 * Sends the color-change event with the stored category, action and label, then completes the
 * emitter.
 */
public final class ColorChangeTracker implements fk.c_2 {

    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public ColorChangeTracker(Activity activity, String category, String action, String label) {
        this.activity = activity;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override // fk.c_2
    public final void a(ok.a_2.a_3 emitter) {
        AnalyticsManager instance = AnalyticsManager.INSTANCE;
        Activity activity = this.activity;
        String category = this.category;
        String action = this.action;
        String label = this.label;
        // 144 is the default-argument mask for the Kotlin $default call.
        AnalyticsManager.sendEvent$default(instance, activity, AnalyticsEventTracking.EC_COLOR_CHANGE, category, action, null, label, null, null, 144);
        emitter.a();
    }
}
