/*
 * Click listener that picks one of two actions from a kind code given at construction. Kind 0
 * clears the application's warning target and then forwards the click to a wrapped listener. Every
 * other kind passes a video item to its adapter's item-click function.
 */
package app.ui;

import android.view.View;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget;
import li.yapp.sdk.features.video.domain.entry.YLVideoContent;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int clickKind;
    public final Object dispatchee;
    public final Object dispatcher;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.clickKind = i;
        this.dispatchee = obj;
        this.dispatcher = obj2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The two object fields are cast according to this code, so a wrong pairing fails with
        // ClassCastException at click time.
        switch (clickKind) {
            case 0:
                BaseApplication baseApplication = (BaseApplication) dispatchee;
                View.OnClickListener onClickListener = (View.OnClickListener) dispatcher;
                Intrinsics.checkNotNullParameter(baseApplication, "$application");
                // The warning target is reset before delegation, so the wrapped listener runs with
                // no warning target set.
                baseApplication.setWarningTarget(SnackbarWarningTarget.NONE);
                onClickListener.onClick(view);
                return;
            default:
                YLVideoFragment.MyAdapter myAdapter = (YLVideoFragment.MyAdapter) dispatchee;
                YLVideoContent yLVideoContent = (YLVideoContent) dispatcher;
                Intrinsics.checkNotNullParameter(myAdapter, "this$0");
                Intrinsics.checkNotNullParameter(yLVideoContent, "$item");
                // The item captured at construction is passed, not one looked up from the clicked
                // view.
                myAdapter.onItemClick.invoke(yLVideoContent);
                return;
        }
    }
}
