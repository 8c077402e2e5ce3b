/*
 * On every back stack change, looks up the fragment currently in R.id.content of the main activity
 * and restarts action bar observation for it. The previous observation job is cancelled before the
 * new one is stored in pendingJob, so the replaced job does not keep collecting alongside the new
 * one.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import li.yapp.sdk.R;

/***
 * バックスタック変更時に、表示中の content フラグメントのアクションバーカスタマイズ監視をやり直すリスナ.
 */
public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final YLMainActivity activity;

    public BackStackChangeListener(YLMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        Intrinsics.checkNotNullParameter(activity, "");
        Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // An empty container starts no new job and leaves the existing pendingJob running as it
        // is.
        if (findFragmentById != null) {
            Job pendingJob = this.activity.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel((CancellationException) null);
            }
            YLMainActivity mainActivity = this.activity;
            mainActivity.pendingJob = mainActivity.observeFragmentActionBarCustomize(findFragmentById);
        }
    }
}
