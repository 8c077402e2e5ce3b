/*
 * Function object that captures every argument of VerticalItemContentLayoutKt's Contents call.
 * Each time it is invoked with a Composer and an ignored int, it passes them back in the same
 * order. The constructor fills the fields once, and all of them are final, so every replay uses
 * identical values. Only the Composer and the recomputed flag int change between calls.
 */
package app.atom.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;

public final class VerticalItemContentLayoutComposable extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> $bottomContents;
    public final DisclosureIndicatorAppearance $disclosureIndicatorAppearance;
    public final float $horizontalSpacing;
    public final VerticalItemImagePosition $imagePosition;
    /**
     * Passed through untouched as the first argument of Contents; nothing here reads or checks it.
     */
    public final a2.f_2 $modifier;
    public final Function2<Composer, Integer, Unit> $topContents;
    public final float $verticalSpacing;
    public final int $$changed;

    /**
     * The two floats arrive as f then f2 and are stored as horizontal then vertical spacing.
     * Swapping them in a caller swaps the spacings with no error, since both are plain floats.
     */
    public VerticalItemContentLayoutComposable(a2.f_2 modifier, VerticalItemImagePosition imagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, float f, float f2, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, int i) {
        super(2);
        this.$modifier = modifier;
        this.$imagePosition = imagePosition;
        this.$disclosureIndicatorAppearance = disclosureIndicatorAppearance;
        this.$horizontalSpacing = f;
        this.$verticalSpacing = f2;
        // The casts only narrow the wildcard generic types. Because of erasure nothing is checked
        // at run time, so any Function2 is accepted here.
        this.$topContents = (Function2<Composer, Integer, Unit>) function2;
        this.$bottomContents = (Function2<Composer, Integer, Unit>) function22;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The arguments are replayed in constructor order, with the Composer and flags last. The
        // flags get bit 0 set first, so a saved 2 is passed through updateChangedFlags as 3.
        VerticalItemContentLayoutKt._access$Contents_nSlTg7c(this.$modifier, this.$imagePosition, this.$disclosureIndicatorAppearance, this.$horizontalSpacing, this.$verticalSpacing, this.$topContents, this.$bottomContents, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
