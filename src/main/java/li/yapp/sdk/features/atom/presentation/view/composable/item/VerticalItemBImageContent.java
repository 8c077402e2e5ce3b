/*
 * Draws the image for a second vertical item variant as receiver-less content, passing AtomImage a
 * full-width modifier and the blueprint's image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class VerticalItemBImageContent extends Lambda implements Function2 {
    public final VerticalItemBViewBlueprint $blueprint;

    public VerticalItemBImageContent(VerticalItemBViewBlueprint verticalItemBViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemBViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Only a changed value whose bits 0, 1 and 3 form 2, such as 2 or 6, together with a
        // skipping composer, skips the image.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            VerticalItemBViewBlueprint verticalItemBViewBlueprint = this.$blueprint;
            // The arguments match the other image lambdas: the margin goes in as a parameter,
            // followed by null and the constants 70 and 16.
            AtomImageKt.AtomImage(modifier, verticalItemBViewBlueprint.getImageUri(), verticalItemBViewBlueprint.getImageAppearance(), verticalItemBViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
