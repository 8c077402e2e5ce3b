/*
 * Re-points YLRootFragment's observers at whichever fragment now sits in the content_fragment
 * container after each back stack change: the action bar observation is renewed, and
 * swipeEnabledJob is replaced with the job returned by observeSwipeEnabled for the new fragment.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.R;

import kotlinx.coroutines.Job;

public final class RootBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final YLRootFragment rootFragment;

    public RootBackStackListener(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = this.rootFragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
        // If the container is empty, nothing is touched and the old swipe job keeps running.
        if (fragment != null) {
            YLRootFragment yLRootFragment = this.rootFragment;
            yLRootFragment.observeActionBar(fragment);
            // Stop observing the previous content fragment before observing the new one.
            Job swipeEnabledJob = yLRootFragment.swipeEnabledJob;
            if (swipeEnabledJob != null) {
                swipeEnabledJob.cancel((java.util.concurrent.CancellationException) null);
            }
            yLRootFragment.swipeEnabledJob = yLRootFragment.observeSwipeEnabled(fragment);
        }
    }
}
