/*
 * Reads a JSON-encoded link from the link extra of the activity result. When one is present, it
 * parses it into a YLLink and redirects to it as a fake entry from the main activity.
 */
package pointcard.observers;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Objects;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.model.gson.YLLink;

/**
 * Redirects to the link passed back in the activity result, if there is one.
 */
public final class IntentLinkRedirect implements BaseApplication.MainActivityRunnable {
    public final ActivityResult result;

    public IntentLinkRedirect(ActivityResult result) {
        this.result = result;
    }

    @Override
    public final void run(YLMainActivity activity) {
        YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
        ActivityResult result = this.result;
        Intent intent = result.getData();
        // A missing intent, a missing extra and an empty string all count as no link, and then run
        // does nothing.
        String stringExtra = intent != null ? intent.getStringExtra("link") : null;
        boolean hasLink = true;
        if (stringExtra == null || stringExtra.length() == 0) {
            hasLink = false;
        }
        if (hasLink) {
            Gson gson = YLGsonUtil.gson();
            // gson is declared as Gson, so any non-null instance takes the
            // GsonInstrumentation.fromJson branch.
            YLLink link = !(gson instanceof Gson) ? gson.fromJson(stringExtra, YLLink.class) : GsonInstrumentation.fromJson(gson, stringExtra, YLLink.class);
            YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(activity);
            // If parsing yields null, this throws NullPointerException and no redirect happens.
            Objects.requireNonNull(link);
            builder.fakeEntry(link).redirect();
        }
    }
}
