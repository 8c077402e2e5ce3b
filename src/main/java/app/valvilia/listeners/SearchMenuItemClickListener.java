/*
 * Menu-item handler that marks the host activity's result as cancelled and then finishes the
 * activity, always reporting the click as handled.
 */
package app.valvilia.listeners;

import android.app.Activity;
import android.view.MenuItem;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;

public final class SearchMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final YLValviLiaSearchFragment fragment;

    public SearchMenuItemClickListener(YLValviLiaSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        Activity act = fragment.getActivity();
        if (act != null) {
            act.setResult(Activity.RESULT_CANCELED);
        }
        // The activity is fetched again before finish, and each step is skipped separately when
        // the fragment has no activity.
        act = fragment.getActivity();
        if (act != null) {
            act.finish();
        }
        // Returning true marks the click as consumed, even when no activity was found.
        return true;
    }
}
