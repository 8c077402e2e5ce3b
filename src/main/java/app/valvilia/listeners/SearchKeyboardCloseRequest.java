/*
 * Zero-argument callback whose only effect is calling onSoftwareKeyboardCloseRequest on the search
 * fragment's view model, which is looked up each time it runs.
 */
package app.valvilia.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;

public final class SearchKeyboardCloseRequest extends Lambda implements Function0 {
    public final YLValviLiaSearchFragment fragment;

    public SearchKeyboardCloseRequest(YLValviLiaSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        return Unit.INSTANCE;
    }
}
