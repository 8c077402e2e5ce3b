/*
 * Draws the image for the two-text horizontal item as receiver-less content, handing AtomImage a
 * full-width modifier and the blueprint's image URI, appearance and margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HorizontalItemBImageContent extends Lambda implements Function2 {
    public final HorizontalItemBViewBlueprint $blueprint;

    public HorizontalItemBImageContent(HorizontalItemBViewBlueprint horizontalItemBViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemBViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The image is left untouched only when changed & 11 is 2 and the composer is skipping;
        // changed 2 qualifies, while changed 7 gives 3 and composes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            HorizontalItemBViewBlueprint horizontalItemBViewBlueprint = this.$blueprint;
            // Texts for this blueprint are drawn by HorizontalItemBContent; this lambda handles
            // only the image and its margin.
            AtomImageKt.AtomImage(modifier, horizontalItemBViewBlueprint.getImageUri(), horizontalItemBViewBlueprint.getImageAppearance(), horizontalItemBViewBlueprint.getImageViewMargin(), null, composer2, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
