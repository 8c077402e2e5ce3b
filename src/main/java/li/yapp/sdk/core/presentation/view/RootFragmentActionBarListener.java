/*
 * When a fragment is attached to R.id.content_fragment inside YLRootFragment, starts action bar
 * observation for it and restarts swipe-enabled observation. The previous swipeEnabledJob is
 * cancelled and replaced by the job from observeSwipeEnabled. observeActionBar is called without
 * any job being cancelled here.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import li.yapp.sdk.R;

/***
 * YLRootFragment用のFragmentOnAttachListener.
 */
public final class RootFragmentActionBarListener implements FragmentOnAttachListener {
    /**
     * Holds the YLRootFragment that owns this listener and keeps the swipe job.
     */
    public final YLRootFragment activity;

    public RootFragmentActionBarListener(YLRootFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(activity, "");
        boolean isContentFragment = fragment.getId() == R.id.content_fragment;
        if (isContentFragment) {
            YLRootFragment rootFragment = this.activity;
            rootFragment.observeActionBar(fragment);
            Job swipeEnabledJob = rootFragment.swipeEnabledJob;
            if (swipeEnabledJob != null) {
                swipeEnabledJob.cancel((CancellationException) null);
            }
            rootFragment.swipeEnabledJob = rootFragment.observeSwipeEnabled(fragment);
        }
    }
}
