/*
 * Forwards a clicked route item to the captured YLMoreViewModel's onItemClick and returns Unit, as
 * a one-argument Kotlin function must.
 */
package li.yapp.sdk.core.presentation.view.composable;

import kotlin.Unit;

import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.model.YLRouteitem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreItemClickLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction, so each view model needs its own instance of this function.
     */
    public final YLMoreViewModel $viewModel;

    public MoreItemClickLambda(YLMoreViewModel yLMoreViewModel) {
        super(1);
        this.$viewModel = yLMoreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        YLRouteitem item = (YLRouteitem) obj;
        // A null item throws here, before the view model is called.
        Intrinsics.checkNotNullParameter(item, "item");
        this.$viewModel.onItemClick(item);
        return Unit.INSTANCE;
    }
}
