/*
 * Renders a text item as receiver-less content: AtomText receives a full-width, vertically
 * centered wrap-height modifier padded by the blueprint's margin, plus the appearance and text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class TextItemAContent extends Lambda implements Function2 {
    public final TextItemAViewBlueprint $blueprint;

    public TextItemAContent(TextItemAViewBlueprint textItemAViewBlueprint) {
        super(2);
        this.$blueprint = textItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Mask 11 applies because there is no receiver: changed 2 or 6 yields 2, which with a
        // skipping composer leaves the text as last drawn, while 3 yields 3 and composes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Modifier modifier = SizeKt.wrapContentHeight(baseModifier, Alignment.Companion.getCenterVertically(), false);
            TextItemAViewBlueprint textItemAViewBlueprint = this.$blueprint;
            // Margin padding is chained after the size modifiers, as in the card item lambdas.
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, textItemAViewBlueprint.getTextViewMargin()), textItemAViewBlueprint.getTextAppearance(), textItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
