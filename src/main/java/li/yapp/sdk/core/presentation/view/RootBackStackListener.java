package li.yapp.sdk.core.presentation.view;

import fragment.Fragment;
import fragment.FragmentManager;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import dispatch.MutableState;

/**
 * Keeps the root fragment's action bar and swipe observation tied to whichever fragment now fills
 * the content container after back stack changes.
 */
public final class RootBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final YLRootFragment rootFragment;

    public RootBackStackListener(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = this.rootFragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
        // With no fragment in the container the previous observation stays active; nothing is
        // cancelled.
        if (fragment != null) {
            YLRootFragment yLRootFragment = this.rootFragment;
            yLRootFragment.observeActionBar(fragment);
            // Stop observing the previous content fragment before observing the new one.
            MutableState swipeEnabledJob = yLRootFragment.swipeEnabledJob;
            if (swipeEnabledJob != null) {
                swipeEnabledJob.cancel(null);
            }
            // The new job is stored so the next back stack change can cancel it.
            yLRootFragment.swipeEnabledJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(fragment,
                    new YLRootFragmentScrollMenuCustomizeObserver(yLRootFragment, null));
        }
    }
}
