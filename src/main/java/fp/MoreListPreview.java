/*
 * Exposes MoreScreenKt.MoreList as a two-argument function. invoke calls it with the modifier,
 * route list and click handler captured at construction, the Composer it receives, and the
 * captured flags with bit 0 set.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreListPreview extends Lambda implements Function2 {
    /**
     * Final and set once, so repeated calls send identical flags; for example, a captured 0 is
     * passed on as 1.
     */
    public final int $$changed;
    /**
     * Stored by reference, so changes made to the list after construction are visible to the next
     * invoke.
     */
    public final List<YLRouteitem> $routeItems;
    public final Function1<YLRouteitem, Unit> $onItemClick;
    public final Modifier $modifier;

    public MoreListPreview(Modifier modifier, List<YLRouteitem> list, Function1<? super YLRouteitem, Unit> onItemClick, int changed) {
        super(2 /* arity */);
        this.$modifier = modifier;
        this.$routeItems = list;
        // Unchecked cast from the wildcard parameter type to the stored handler type.
        this.$onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer. A null second
        // argument fails on unboxing.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured flags get bit 0 set before RecomposeScopeImplKt.H; the changed value passed to invoke is
        // ignored, so each call uses the construction-time flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        List<YLRouteitem> routeItems = this.$routeItems;
        Function1<YLRouteitem, Unit> onItemClick = this.$onItemClick;
        // Arguments are passed in the same order the constructor takes them: modifier, list,
        // handler, then composer and flags.
        MoreScreenKt.MoreList(modifier, routeItems, onItemClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
