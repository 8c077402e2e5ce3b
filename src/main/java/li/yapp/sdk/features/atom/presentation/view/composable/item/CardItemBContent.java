/*
 * Renders two stacked texts from a two-text card blueprint inside column-scoped content. Both
 * texts get the same full-width, vertically centered wrap-height modifier, and each adds its own
 * margin from the blueprint. The first text is emitted before the second, which fixes their order
 * in the column.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardItemBContent extends Lambda implements Function3 {
    public final CardItemBViewBlueprint $blueprint;

    public CardItemBContent(CardItemBViewBlueprint cardItemBViewBlueprint) {
        super(3);
        this.$blueprint = cardItemBViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$CardItemTextContainer");
        // Same skip test as the other column-scoped items: with changed 16 or 18 (both & 81 = 16)
        // and a skipping composer, neither text is rebuilt.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Modifier modifier = SizeKt.wrapContentHeight(baseModifier, Alignment.Companion.getCenterVertically(), false);
            CardItemBViewBlueprint cardItemBViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemBViewBlueprint.getTextView1Margin()), cardItemBViewBlueprint.getText1Appearance(), cardItemBViewBlueprint.getText1(), composer2, 0, 0);
            // The second modifier chain is built inline rather than reusing the first, so changing
            // one text's sizing does not affect the other; it uses text2's margin, appearance and
            // content.
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Alignment.Companion.getCenterVertically(), false), cardItemBViewBlueprint.getTextView2Margin()), cardItemBViewBlueprint.getText2Appearance(), cardItemBViewBlueprint.getText2(), composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
