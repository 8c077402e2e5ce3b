/*
 * Draws the horizontal item's text as receiver-less content: a full-width modifier padded by the
 * blueprint's text margin is passed to AtomText together with the text and its appearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class HorizontalItemATextContent extends Lambda implements Function2 {
    public final HorizontalItemAViewBlueprint $blueprint;

    public HorizontalItemATextContent(HorizontalItemAViewBlueprint horizontalItemAViewBlueprint) {
        super(2);
        this.$blueprint = horizontalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Same mask-11 skip test as the image lambda: only flags whose bits 0, 1 and 3 equal 2,
        // such as 2 or 6, combined with a skipping composer, skip the text.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Unlike the card and text items, no wrapContentHeight is chained here; only full
            // width and the margin padding apply.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            HorizontalItemAViewBlueprint horizontalItemAViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, horizontalItemAViewBlueprint.getTextViewMargin()), horizontalItemAViewBlueprint.getTextAppearance(), horizontalItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
