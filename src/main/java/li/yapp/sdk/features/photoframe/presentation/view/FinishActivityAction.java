package li.yapp.sdk.features.photoframe.presentation.view;

import fl.Unit;

import j5.FragmentActivity;

import sl.Function0;

import tl.Lambda;

/**
 * A no-argument callback that finishes the captured activity.
 */
public final class FinishActivityAction extends Lambda implements Function0<Unit> {
    public final FragmentActivity $activity;

    public FinishActivityAction(FragmentActivity $activity) {
        // 0 is the arity of the lambda, since invoke takes no arguments.
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final Unit invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
