/*
 * Exposes TabItemKt.IconImage as a two-argument Kotlin function. invoke calls it with the
 * blueprint captured at construction, the Composer it receives, and the captured flags with bit 0
 * set.
 */
package fp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;

public final class TabItemIconImagePreview extends Lambda implements Function2 {
    /**
     * Final and set once, so repeated calls send the same adjusted flags; for example, a captured
     * 2 becomes 3.
     */
    public final int $$changed;
    /**
     * Stored by reference and passed to IconImage on every call, so the same blueprint object is
     * reused across invocations.
     */
    public final TabItemBluePrint $blueprint;

    public TabItemIconImagePreview(TabItemBluePrint tabItemBluePrint, int changed) {
        super(2 /* arity */);
        this.$blueprint = tabItemBluePrint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags before RecomposeScopeImplKt.H; the changed argument passed in is
        // unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TabItemBluePrint tabItemBluePrint = this.$blueprint;
        // The blueprint comes first, then the composer and flags, matching IconImage's parameter
        // order.
        TabItemKt.IconImage(tabItemBluePrint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
