/*
 * A deferred action that moves focus to one form input item. ScrollToInputItemAction passes it as
 * the follow-up to the page's smooth-scroll call, so focus comes after the scroll request instead
 * of immediately.
 */
package li.yapp.sdk.features.form2.presentation.view;

import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

import functions.Function0;

import kotlin.Unit;

import lambdas.Lambda;

public final class FocusInputItemAction extends Lambda implements Function0 {
    public final BaseInputComponentItem<? extends ViewDataBinding> $item;

    public FocusInputItemAction(BaseInputComponentItem<? extends ViewDataBinding> baseInputComponentItem) {
        super(0);
        this.$item = baseInputComponentItem;
    }

    @Override
    public final Object invoke() {
        // The item is captured when the action is built, so focus goes to that item even if the
        // list changes before invoke runs.
        this.$item.requestFocus();
        return Unit.INSTANCE;
    }
}
