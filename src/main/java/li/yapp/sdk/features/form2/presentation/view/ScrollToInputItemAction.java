/*
 * A deferred action that scrolls an input page to one item and then focuses it. It captures the
 * page fragment, the target index and the item. On invoke it passes the index to the fragment's
 * smooth-scroll helper, with a FocusInputItemAction for the same item as the follow-up.
 */
package li.yapp.sdk.features.form2.presentation.view;

import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

import functions.Function0;

import kotlin.Unit;

import lambdas.Lambda;

public final class ScrollToInputItemAction extends Lambda implements Function0 {
    public final Form2InputPageFragment $fragment;
    public final int $index;
    public final BaseInputComponentItem<? extends ViewDataBinding> $item;

    public ScrollToInputItemAction(Form2InputPageFragment form2InputPageFragment, int i, BaseInputComponentItem<? extends ViewDataBinding> baseInputComponentItem) {
        super(0);
        this.$fragment = form2InputPageFragment;
        this.$index = i;
        this.$item = baseInputComponentItem;
    }

    @Override
    public final Object invoke() {
        // Focus is handed over as a callback rather than requested here, so the scroll helper
        // decides when it runs relative to the scroll.
        Form2InputPageFragment._access$smoothScrollTo(this.$fragment, this.$index, new FocusInputItemAction(this.$item));
        return Unit.INSTANCE;
    }
}
