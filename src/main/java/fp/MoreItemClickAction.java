/*
 * Binds one route item to a click handler as a zero-argument callback. Each invoke passes the
 * captured item to onItemClick and then returns Unit.INSTANCE.
 */
package fp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemClickAction extends Lambda implements Function0 {
    public final YLRouteitem $item;
    public final Function1<YLRouteitem, Unit> $onItemClick;

    public MoreItemClickAction(Function1<? super YLRouteitem, Unit> onItemClick, YLRouteitem item) {
        super(0 /* arity */);
        // The cast changes only the static type. invoke passes the stored YLRouteitem, which the
        // original wildcard bound accepts.
        this.$onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        this.$onItemClick.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
