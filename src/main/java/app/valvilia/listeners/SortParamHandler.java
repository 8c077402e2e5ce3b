/*
 * One-argument callback that takes the chosen sort option. It asks the search view model to close
 * the software keyboard, then records the option with setSortParam.
 */
package app.valvilia.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;

public final class SortParamHandler extends Lambda implements Function1 {
    public final YLValviLiaSearchFragment fragment;

    public SortParamHandler(YLValviLiaSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // The argument must be a QueryParamInfo.Sort; any other type throws ClassCastException
        // before setSortParam runs, after the keyboard request has already gone out.
        this.fragment.getViewModel().setSortParam((QueryParamInfo.Sort)o);
        return Unit.INSTANCE;
    }
}
