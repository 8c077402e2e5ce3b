/*
 * Records a visit to a detail screen when subscribed, then completes without emitting anything. It
 * makes four calls, in order, to the shared AnalyticsManager instance: it sets the current screen,
 * tracks the EC_DETAIL screen, sends a screen view and sends an item view. Each call uses the
 * title, and some also use the screen name id, both captured by the constructor.
 */
package analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

public final class DetailScreenTracker implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {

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

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {
        String title = this.title;
        String screenNameId = this.screenNameId;
        Activity activity = this.activity;
        String id = this.id;
        AnalyticsManager.INSTANCE.setCurrentScreen(title, screenNameId);
        AnalyticsScreen analyticsScreen = AnalyticsScreen.EC_DETAIL;
        AnalyticsManager.INSTANCE.trackScreen(activity, analyticsScreen, title, screenNameId);
        // The screen view gets the title but not the screen name id; its last argument is null.
        AnalyticsManager.INSTANCE.sendScreenView(activity, analyticsScreen, title, null);
        // The id is used only for the item view; its category and value keep their defaults.
        AnalyticsManager.INSTANCE.sendItemView(id, title, null, null);
        emitter.onComplete();
    }
}
