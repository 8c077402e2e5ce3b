/*
 * A no-argument callback holding one list fragment. Each invoke looks up the fragment's current
 * view model, closes it, then returns Unit to satisfy Function0.
 */
package li.yapp.sdk.features.form2.presentation.view;

import kotlin.Unit;

import functions.Function0;

import lambdas.Lambda;

public final class CloseListViewModelAction extends Lambda implements Function0 {
    public final Form2ListFragment $fragment;

    public CloseListViewModelAction(Form2ListFragment form2ListFragment) {
        super(0);
        this.$fragment = form2ListFragment;
    }

    @Override
    public final Object invoke() {
        this.$fragment.getViewModel().close();
        return Unit.INSTANCE;
    }
}
