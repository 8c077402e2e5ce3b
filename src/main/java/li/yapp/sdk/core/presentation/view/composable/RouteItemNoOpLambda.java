/*
 * Takes a route item, ignores it and returns Unit, for places that need an item callback with no
 * effect.
 */
package li.yapp.sdk.core.presentation.view.composable;

import kotlin.Unit;

import li.yapp.sdk.model.YLRouteitem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteItemNoOpLambda extends Lambda implements Function1 {
    public static final RouteItemNoOpLambda INSTANCE = new RouteItemNoOpLambda();

    public RouteItemNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        YLRouteitem it = (YLRouteitem) obj;
        // The item is unused, but a null argument still throws here instead of passing silently.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
