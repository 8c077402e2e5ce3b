/*
 * Exposes MoreScreenKt.MoreItem as a two-argument function. invoke calls it with the modifier,
 * route item and click callback captured at construction, the Composer it receives, and the
 * captured flags with bit 0 set.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemPreview extends Lambda implements Function2 {
    /**
     * These are the only flags MoreItem receives. The changed value given to invoke is unboxed and
     * dropped.
     */
    public final int $$changed;
    public final YLRouteitem $item;
    public final Function0<Unit> $onClick;
    public final Modifier $modifier;

    public MoreItemPreview(Modifier modifier, YLRouteitem item, Function0<Unit> onClick, int changed) {
        super(2 /* arity */);
        this.$modifier = modifier;
        this.$item = item;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, captured flags of 2 give 3 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        // The argument order matches the constructor's order: modifier, item, onClick, then
        // composer and flags.
        MoreScreenKt.MoreItem(modifier, this.$item, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
