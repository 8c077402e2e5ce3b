/*
 * A no-argument callback tied to one input-pager fragment: invoking it fetches that fragment's
 * view model at call time, closes it, and returns Unit because Function0.invoke must return an
 * object.
 */
package li.yapp.sdk.features.form2.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CloseInputPagerViewModelAction extends Lambda implements Function0 {
    public final Form2InputPagerFragment $fragment;

    public CloseInputPagerViewModelAction(Form2InputPagerFragment form2InputPagerFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.$fragment = form2InputPagerFragment;
    }

    @Override
    public final Object invoke() {
        this.$fragment.getViewModel().close();
        return Unit.INSTANCE;
    }
}
