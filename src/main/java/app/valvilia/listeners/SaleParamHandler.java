/*
 * One-argument callback that takes a list of selected sale options. It asks the search view model
 * to close the software keyboard, then stores the list with setSaleParam.
 */
package app.valvilia.listeners;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;

public final class SaleParamHandler extends Lambda implements Function1 {
    public final YLValviLiaSearchFragment fragment;

    public SaleParamHandler(YLValviLiaSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // Raw List cast: the element type is not checked here.
        this.fragment.getViewModel().setSaleParam((List)o);
        return Unit.INSTANCE;
    }
}
