package analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

/**
 * Records a product detail screen: sets the current screen, tracks it, sends a screen view and an
 * item view for the id, then completes.
 */
public final class DetailScreenTracker implements fk.c_2 {

    public final String title;

    public final String screenNameId;

    public final Activity activity;

    public final String id;

    public DetailScreenTracker(Activity activity, String title, String screenNameId, String id) {
        this.title = title;
        this.screenNameId = screenNameId;
        this.activity = activity;
        this.id = id;
    }

    @Override // fk.c_2
    public final void a(ok.a_2.a_3 emitter) {
        String title = this.title;
        String screenNameId = this.screenNameId;
        Activity activity = this.activity;
        String id = this.id;
        // Set first so the screen and item calls that follow run with this title and screen name.
        AnalyticsManager.INSTANCE.setCurrentScreen(title, screenNameId);
        AnalyticsScreen analyticsScreen = AnalyticsScreen.EC_DETAIL;
        AnalyticsManager.trackScreen(activity, analyticsScreen, title, screenNameId);
        AnalyticsManager.sendScreenView$default(AnalyticsManager.INSTANCE, activity, analyticsScreen, title, null, 8);
        // The id is used only for the item view; 12 is the default-argument mask for the $default
        // call.
        AnalyticsManager.sendItemView$default(AnalyticsManager.INSTANCE, id, title, null, 12);
        emitter.a();
    }
}
