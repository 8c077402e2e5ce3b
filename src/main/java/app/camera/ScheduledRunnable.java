/*
 * Runs one deferred callback picked by kind, casting target and view to that branch's types. Kind
 * 1 passes the view object to b on the target. Kind 2 reports a new VideoSize to
 * dispatcher.b.onVideoSizeChanged. Any other kind selects a category through the view model's
 * callback.
 */
package app.camera;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;

import t5.VideoSize;

import tl.Intrinsics;

public final class ScheduledRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public ScheduledRunnable(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.view;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((u_2.a_2) obj2).getClass();
                throw null;
            case 1:
                ((z.d_2) obj2).b((s3.b_2.a_2) obj);
                return;
            case 2:
                q6.n_2.a_2 dispatcher = (q6.n_2.a_2) obj2;
                VideoSize videoSize = (VideoSize) obj;
                dispatcher.getClass();
                int value = w5.d0_2.a;
                dispatcher.b.onVideoSizeChanged(videoSize);
                return;
            default:
                YLValviLiaCategoryChildViewModel yLValviLiaCategoryChildViewModel = (YLValviLiaCategoryChildViewModel) obj2;
                QueryParamInfo.SingleSelectionParam singleSelectionParam = (QueryParamInfo.SingleSelectionParam) obj;
                YLValviLiaCategoryChildViewModel.Companion companion = YLValviLiaCategoryChildViewModel.Companion;
                // Both objects are checked first, so a null view model or category fails here with
                // an exception naming the captured value, rather than later inside selectCategory.
                Intrinsics.checkNotNullParameter(yLValviLiaCategoryChildViewModel, "this$0");
                Intrinsics.checkNotNullParameter(singleSelectionParam, "$category");
                // Selections made through this runnable always pass true as the second argument.
                yLValviLiaCategoryChildViewModel.callback.selectCategory(singleSelectionParam, true);
                return;
        }
    }
}
