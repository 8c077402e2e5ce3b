/*
 * One-argument callback that passes an entered price string to the search view model as the
 * minimum price. It calls setPriceParam with true; MaxPriceHandler passes false for the maximum.
 */
package app.valvilia.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;

public final class MinPriceHandler extends Lambda implements Function1 {
    public final YLValviLiaSearchFragment fragment;

    public MinPriceHandler(YLValviLiaSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to String, and any other type throws ClassCastException.
        this.fragment.getViewModel().setPriceParam((String)o, true);
        return Unit.INSTANCE;
    }
}
