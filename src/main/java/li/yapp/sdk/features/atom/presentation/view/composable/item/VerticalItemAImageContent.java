/*
 * Draws a vertical item's image as receiver-less content, giving AtomImage a full-width modifier
 * plus the blueprint's image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class VerticalItemAImageContent extends Lambda implements Function2 {
    public final VerticalItemAViewBlueprint $blueprint;

    public VerticalItemAImageContent(VerticalItemAViewBlueprint verticalItemAViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The image is rebuilt unless changed & 11 equals 2 and the composer is skipping; for
        // example, 6 & 11 = 2 may skip, while 10 & 11 = 10 composes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            VerticalItemAViewBlueprint verticalItemAViewBlueprint = this.$blueprint;
            // The margin goes to AtomImage as an argument instead of wrapping the modifier in
            // padding, which the matching text lambda does.
            AtomImageKt.AtomImage(modifier, verticalItemAViewBlueprint.getImageUri(), verticalItemAViewBlueprint.getImageAppearance(), verticalItemAViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
