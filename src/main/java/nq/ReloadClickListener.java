/*
 * One click listener serves two reload buttons. type picks the branch, and target is cast to that
 * branch's screen class. A mismatched pair makes the click throw ClassCastException.
 */
package nq;

import android.view.View;

import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    // 0 = reload the PDF reader, otherwise reload the notification list
    public final int type;
    public final Object target;

    public ReloadClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                YLPdfJsReaderActivity activity = (YLPdfJsReaderActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reloads by asking the activity's view model to load the activity's API URL
                // again. Both are read through the activity's accessor methods.
                YLPdfJsReaderActivity._access$getViewModel(activity)
                        .loadData(YLPdfJsReaderActivity._access$getApiUrl(activity));
                return;
            }
            default: {
                YLNotificationFragment fragment = (YLNotificationFragment) this.target;
                YLNotificationFragment.Companion companion = YLNotificationFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every non-zero type lands here.
                fragment.reloadData();
                return;
            }
        }
    }
}
