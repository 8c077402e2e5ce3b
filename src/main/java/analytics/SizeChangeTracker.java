package analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

/**
 * Runs once per subscription; sends the size-change event with the stored category, action and
 * label, then completes the emitter so the chain can move on.
 */
public final class SizeChangeTracker implements fk.c_2 {

    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public SizeChangeTracker(Activity activity, String category, String action, String label) {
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
        // Passes null for the unused event parameters; 144 is the default-argument mask for the
        // Kotlin $default call.
        AnalyticsManager.sendEvent$default(instance, activity, AnalyticsEventTracking.EC_SIZE_CHANGE, category, action, null, label, null, null, 144);
        // Completion only follows sendEvent returning; a throw from sendEvent skips it.
        emitter.a();
    }
}
