/*
 * Draws the horizontal item's image as content that takes no receiver, passing AtomImage a
 * full-width modifier and the blueprint's image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HorizontalItemAImageContent extends Lambda implements Function2 {
    public final HorizontalItemAViewBlueprint $blueprint;

    public HorizontalItemAImageContent(HorizontalItemAViewBlueprint horizontalItemAViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Mask 11 keeps bits 0, 1 and 3, and a result of exactly 2 with a skipping composer skips
        // the image. Example: changed 6 gives 6 & 11 = 2, while 3 gives 3 and composes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            HorizontalItemAViewBlueprint horizontalItemAViewBlueprint = this.$blueprint;
            // The margin is handed to AtomImage as an argument rather than applied as padding
            // here, unlike the text lambdas.
            AtomImageKt.AtomImage(modifier, horizontalItemAViewBlueprint.getImageUri(), horizontalItemAViewBlueprint.getImageAppearance(), horizontalItemAViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
