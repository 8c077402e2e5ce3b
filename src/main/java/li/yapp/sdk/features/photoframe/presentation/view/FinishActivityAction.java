/*
 * Zero-argument function object that finishes the captured FragmentActivity when invoked and
 * returns Unit.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity $activity;

    public FinishActivityAction(FragmentActivity $activity) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final Unit invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
