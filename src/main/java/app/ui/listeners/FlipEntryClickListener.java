/*
 * Handles a tap on a flip-pager entry. It asks the router to open the screen for that entry and,
 * if routing fails, shows the router's error message in a snackbar on the hosting fragment.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.domain.entity.MessageString;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FlipEntryClickListener implements View.OnClickListener {

    public final YLHomeFlipAnimationFragment.FlipPagerAdapter adapter;

    public final YLHomeJSON.Entry entry;

    public final YLHomeFlipAnimationFragment fragment;

    public FlipEntryClickListener(YLHomeFlipAnimationFragment.FlipPagerAdapter flipPagerAdapter, YLHomeJSON.Entry entry, YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment) {
        this.adapter = flipPagerAdapter;
        this.entry = entry;
        this.fragment = yLHomeFlipAnimationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YLHomeFlipAnimationFragment.FlipPagerAdapter flipPagerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(flipPagerAdapter, "this$0");
        YLHomeJSON.Entry entry = this.entry;
        Intrinsics.checkNotNullParameter(entry, "$entry");
        YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLHomeFlipAnimationFragment, "this$1");
        // Routing uses the adapter's context, not the fragment's.
        Router.RedirectResult redirectResultRedirectToActivity = YLRouter.Companion.redirectToActivity(flipPagerAdapter.context, entry);
        // Only an Error result produces feedback. Any other result is left to the router.
        if (redirectResultRedirectToActivity instanceof Router.RedirectResult.Error) {
            // requireActivity, requireView and requireContext throw IllegalStateException if the
            // fragment is no longer attached or has no view, so a late click can crash here.
            FragmentActivity fragmentActivity = yLHomeFlipAnimationFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
            View viewRequireView = yLHomeFlipAnimationFragment.requireView();
            Intrinsics.checkNotNullExpressionValue(viewRequireView, "requireView(...)");
            MessageString errorMessage = ((Router.RedirectResult.Error) redirectResultRedirectToActivity).getErrorMessage();
            Context contextRequireContext = yLHomeFlipAnimationFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            // The error message is resolved to a string with the fragment's context, then shown
            // with a duration argument of 0.
            ActivitySnackbarExtKt.makeSnackbar(fragmentActivity, viewRequireView, errorMessage.get(contextRequireContext), 0).show();
        }
    }
}
