/*
 * Renders three stacked texts from a three-text card blueprint inside column-scoped content,
 * emitting text 1, 2 and 3 in that order through AtomText. Each text gets its own freshly built
 * full-width, vertically centered wrap-height modifier plus the matching margin. The blueprint is
 * captured at construction and read on each invocation.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardItemCContent extends Lambda implements Function3 {
    public final CardItemCViewBlueprint $blueprint;

    public CardItemCContent(CardItemCViewBlueprint cardItemCViewBlueprint) {
        super(3);
        this.$blueprint = cardItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$CardItemTextContainer");
        // All three texts are skipped only when changed & 81 is exactly 16 and the composer
        // reports skipping; for example, changed 80 gives 80 & 81 = 80, so it composes.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier baseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            Modifier modifier = SizeKt.wrapContentHeight(baseModifier, Alignment.Companion.getCenterVertically(), false);
            CardItemCViewBlueprint cardItemCViewBlueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(modifier, cardItemCViewBlueprint.getTextView1Margin()), cardItemCViewBlueprint.getText1Appearance(), cardItemCViewBlueprint.getText1(), composer2, 0, 0);
            // Texts 2 and 3 repeat the modifier chain inline, and each uses only its own numbered
            // margin, appearance and text getters, so a mismatched index here would pair one text
            // with another's style.
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Alignment.Companion.getCenterVertically(), false), cardItemCViewBlueprint.getTextView2Margin()), cardItemCViewBlueprint.getText2Appearance(), cardItemCViewBlueprint.getText2(), composer2, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Alignment.Companion.getCenterVertically(), false), cardItemCViewBlueprint.getTextView3Margin()), cardItemCViewBlueprint.getText3Appearance(), cardItemCViewBlueprint.getText3(), composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
