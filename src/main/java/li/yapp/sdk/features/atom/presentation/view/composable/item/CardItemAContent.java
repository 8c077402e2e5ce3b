/*
 * Renders a card item's single text inside column-scoped content, taking the text, its appearance
 * and its margin from a blueprint captured at construction. Each invocation either skips, or calls
 * AtomText once with a full-width, vertically centered, wrap-height modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardItemAContent extends Lambda implements Function3 {
    public final CardItemAViewBlueprint $blueprint;

    public CardItemAContent(CardItemAViewBlueprint cardItemAViewBlueprint) {
        super(3);
        this.$blueprint = cardItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // The receiver is only checked for null and is otherwise unused; a null scope throws here
        // before any composer call.
        Intrinsics.checkNotNullParameter(scope, "$this$CardItemTextContainer");
        // Mask 81 keeps bits 0, 4 and 6 of the changed flags, and only a result of exactly 16 with
        // a skipping composer reuses the earlier output. Example: 18 & 81 = 16 may skip, while 17
        // & 81 = 17 always composes.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The modifier chain starts from the companion, and the blueprint margin is applied
            // last as padding. The two SizeKt calls are applied before that padding.
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Modifier modifier = SizeKt.wrapContentHeight(baseModifier, Alignment.Companion.getCenterVertically(), false);
            CardItemAViewBlueprint cardItemAViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemAViewBlueprint.getTextViewMargin()), cardItemAViewBlueprint.getTextAppearance(), cardItemAViewBlueprint.getText(), composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
