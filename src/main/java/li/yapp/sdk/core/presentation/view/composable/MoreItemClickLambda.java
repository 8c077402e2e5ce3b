package li.yapp.sdk.core.presentation.view.composable;

import fl.o_2;

import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.model.YLRouteitem;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * Single-argument callback that forwards a clicked route item to the view model it captured at
 * construction.
 */
public final class MoreItemClickLambda extends m_2 implements l {
    public final YLMoreViewModel $viewModel;

    public MoreItemClickLambda(YLMoreViewModel yLMoreViewModel) {
        super(1);
        this.$viewModel = yLMoreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        YLRouteitem item = (YLRouteitem) obj;
        // A null item fails this check, so onItemClick is never reached with null.
        k_2.f(item, "item");
        this.$viewModel.onItemClick(item);
        return o_2.a;
    }
}
