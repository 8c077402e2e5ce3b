/*
 * Runs against the main activity and redirects to the stored link as a fake entry, using a
 * redirect config built from that activity.
 */
package pointcard.observers;

import java.util.Objects;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.model.gson.YLLink;

/**
 * Fake entry redirect.
 */
public final class FakeEntryRedirect implements BaseApplication.MainActivityRunnable {
    public final YLLink link;

    public FakeEntryRedirect(YLLink yLLink) {
        this.link = yLLink;
    }

    @Override
    public final void run(YLMainActivity yLMainActivity) {
        YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(yLMainActivity);
        YLLink yLLink = this.link;
        // A null link passes construction but throws NullPointerException here, when run is
        // called, before any redirect happens.
        Objects.requireNonNull(yLLink);
        builder.fakeEntry(yLLink).redirect();
    }
}
