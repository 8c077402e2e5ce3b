/*
 * Restarts action bar observation when a fragment is attached to the R.id.content container of the
 * main activity, and ignores fragments attached to any other container id. The running pendingJob
 * is cancelled first, and the job returned by observeFragmentActionBarCustomize replaces it. The
 * same field is updated by BackStackChangeListener.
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
 * content にフラグメントがアタッチされたとき、アクションバーのカスタマイズ監視をやり直すリスナ.
 */
public final class FragmentActionBarListener implements FragmentOnAttachListener {
    public final YLMainActivity activity;

    public FragmentActionBarListener(YLMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(activity, "");
        // getId returns the id of the container the fragment was added to, so this picks out the
        // content fragment.
        boolean isContentFragment = fragment.getId() == R.id.content;
        if (isContentFragment) {
            Job pendingJob = this.activity.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel((CancellationException) null);
            }
            YLMainActivity mainActivity = this.activity;
            mainActivity.pendingJob = mainActivity.observeFragmentActionBarCustomize(fragment);
        }
    }
}
