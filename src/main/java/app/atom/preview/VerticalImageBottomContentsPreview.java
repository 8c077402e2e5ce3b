/*
 * Function object that takes a Composer and an ignored int, and re-runs
 * VerticalItemContentLayoutKt's ImageBottom DisclosureIndicatorContents preview with the flags
 * saved when it was built.
 */
package app.atom.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;

public final class VerticalImageBottomContentsPreview extends Lambda implements Function2 {
    public final int $$changed;

    public VerticalImageBottomContentsPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved flags get bit 0 set before updateChangedFlags, so a saved 4 goes in as 5. A
        // first argument that is not a Composer makes the cast throw.
        VerticalItemContentLayoutKt._access$Preview_ImageBottom_DisclosureIndicatorContents((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
