/*
 * Draws the image for the three-text horizontal item as receiver-less content, sending AtomImage a
 * full-width modifier and the blueprint's image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HorizontalItemCImageContent extends Lambda implements Function2 {
    public final HorizontalItemCViewBlueprint $blueprint;

    public HorizontalItemCImageContent(HorizontalItemCViewBlueprint horizontalItemCViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Skipping needs changed & 11 to equal 2 and a skipping composer; 6 masks to 2 and
        // qualifies, while 9 masks to 9 and composes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            HorizontalItemCViewBlueprint horizontalItemCViewBlueprint = this.$blueprint;
            // The three texts for this blueprint come from HorizontalItemCContent; here only the
            // image is emitted, with its margin passed as an argument.
            AtomImageKt.AtomImage(modifier, horizontalItemCViewBlueprint.getImageUri(), horizontalItemCViewBlueprint.getImageAppearance(), horizontalItemCViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
