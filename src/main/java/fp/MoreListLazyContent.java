/*
 * Fills a LazyColumn receiver scope with one entry per route item. invoke wraps the captured list
 * in a content-type object and builds an item-body object from the list, modifier, colors and
 * click handler. It then registers both with LazyListScope.items, using the list's current size as
 * the count. An empty list therefore adds no entries.
 */
package fp;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.model.YLRouteitem;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MoreListLazyContent extends Lambda implements Function1 {
    public final YappliColors $colors;
    /**
     * Held by reference, not copied. Its size is read on each invoke, and both helper objects
     * built there receive this same list.
     */
    public final List<YLRouteitem> $routeItems;
    public final Function1<YLRouteitem, Unit> $onItemClick;
    public final Modifier $modifier;

    public MoreListLazyContent(List<YLRouteitem> list, Modifier modifier, YappliColors yappliColors, Function1<? super YLRouteitem, Unit> onItemClick) {
        super(1 /* arity */);
        this.$routeItems = list;
        this.$modifier = modifier;
        this.$colors = yappliColors;
        // Unchecked cast that only narrows the wildcard handler type to the stored field type.
        this.$onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope lazyListScope = (LazyListScope) scopeArg;
        // Throws with the receiver's name if scopeArg is null. The cast above already throws
        // ClassCastException for any argument that is not a LazyListScope.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The shared default INSTANCE is not given to items directly; the content-type object
        // below receives it together with the list.
        MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1 defaultContentType = MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1.INSTANCE;
        List<YLRouteitem> routeItems = this.$routeItems;
        int size = routeItems.size();
        MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3 contentType = new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3(defaultContentType, routeItems);
        Function1<YLRouteitem, Unit> onItemClick = this.$onItemClick;
        Modifier modifier = this.$modifier;
        YappliColors colors = this.$colors;
        // The item body gets the list, modifier, colors and click handler. It is wrapped below in
        // a ComposableLambdaImpl with the fixed key -632812321 and the tracked flag true, and
        // passed to items along with size and the content-type object.
        MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4 itemContent = new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4(routeItems, modifier, colors, onItemClick);
        // One lazy item per route item, without keys.
        lazyListScope.items(size, null, contentType, new ComposableLambdaImpl(-632812321, true, itemContent));
        return Unit.INSTANCE;
    }
}
