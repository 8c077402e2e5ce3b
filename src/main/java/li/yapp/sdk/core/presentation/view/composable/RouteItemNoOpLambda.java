package li.yapp.sdk.core.presentation.view.composable;

import fl.o_2;

import li.yapp.sdk.model.YLRouteitem;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * Single-argument callback that accepts a route item and does nothing; it serves as a default
 * where a handler is required.
 */
public final class RouteItemNoOpLambda extends m_2 implements l {
    public static final RouteItemNoOpLambda INSTANCE = new RouteItemNoOpLambda();

    public RouteItemNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        YLRouteitem it = (YLRouteitem) obj;
        // The argument must be non-null even though it is otherwise ignored; null fails this
        // check.
        k_2.f(it, "it");
        return o_2.a;
    }
}
