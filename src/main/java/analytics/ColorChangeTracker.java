/*
 * Sends one color-change analytics event each time an RxJava observable built from it is
 * subscribed, then completes without emitting any item. The constructor captures the activity and
 * the three event strings, and subscribe hands them to the shared AnalyticsManager instance, so
 * every new subscription sends the event again.
 */
package analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

public final class ColorChangeTracker implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {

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

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {
        AnalyticsManager instance = AnalyticsManager.INSTANCE;
        Activity activity = this.activity;
        String category = this.category;
        String action = this.action;
        String label = this.label;
        // The date and parameter keep their defaults.
        instance.sendEvent(activity, AnalyticsEventTracking.EC_COLOR_CHANGE, category, action, null, label);
        // No value is ever emitted; completion alone tells the subscriber that the event was sent.
        emitter.onComplete();
    }
}
