/*
 * Composable content lambda for a horizontal-scroll block, run with an AtomContainer receiver, a
 * Composer and change flags. The blueprint, its content and the renderer are captured at
 * construction. On each call, unless the composer may skip, they are passed unchanged with the
 * composer to HorizontalScrollKt's InnerHorizontalScroll accessor with zero change flags. The
 * receiver is used only for the null check.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import a1.k_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

public final class HorizontalScrollBlockContent extends Lambda implements Function3 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> $contentRenderer;

    public HorizontalScrollBlockContent(HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, HorizontalScrollBlockViewBlueprint.Content content, Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> contentRenderer) {
        // Arity 3 covers the receiver, composer and change-flag arguments.
        super(3);
        this.$blueprint = horizontalScrollBlockViewBlueprint;
        this.$content = content;
        // The cast drops the wildcard bounds so the renderer can be stored and forwarded as a
        // plain Function4.
        this.$contentRenderer = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) contentRenderer;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        k_2 atomContainerScope = (k_2) receiver;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(atomContainerScope, "$this$AtomContainer");
        // Skip recomposition when the inputs are unchanged and skipping is allowed.
        if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
            // Example: flags 0x10 mask to 16 and let a skipping composer jump past the group;
            // flags 0x50 mask to 80, so the scroll content is emitted again.
            composer.skipToGroupEnd();
        } else {
            HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint = this.$blueprint;
            HorizontalScrollBlockViewBlueprint.Content content = this.$content;
            Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> contentRenderer = this.$contentRenderer;
            HorizontalScrollKt._access$InnerHorizontalScroll(horizontalScrollBlockViewBlueprint, content, contentRenderer, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
