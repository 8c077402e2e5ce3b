/*
 * Builds the horizontally scrolling row for a scroll block and passes it to LazyDslKt.b along with
 * the shared LazyListState and a row-content builder. The row's modifier chain carries a fade,
 * vertical padding and a positioning callback. The fade is read from the scroll offset state, the
 * padding comes from the content's top and bottom values, and the callback is a
 * ContainerBoundsUpdater that writes into the shared bounds state. Each callback is taken from the
 * value the composer hands back and is replaced only under the conditions checked below.
 */
package app.horizontalscroll;

import app.analytics.ModifierExtensions;

import functions.Function1;
import functions.Function2;
import functions.Function4;

import geometry.Rect;

import jvm.Lambda;

import lang.Unit;

import lazy.LazyDslKt;
import lazy.LazyListState;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import runtime.Composer;
import runtime.MutableState;
import runtime.State;

import ui.Modifier;

public final class HorizontalScrollContentLambda extends Lambda implements Function2 {
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final LazyListState $scrollState;
    public final MutableState<Boolean> $isVisible;
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> $itemContent;
    public final State<Float> $scrollOffset;
    public final MutableState<Rect> $containerBounds;

    public HorizontalScrollContentLambda(HorizontalScrollBlockViewBlueprint.Content content, LazyListState scrollState, HorizontalScrollBlockViewBlueprint blueprint, Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent, State<Float> scrollOffset, MutableState<Rect> containerBounds, MutableState<Boolean> isVisible) {
        super(2);
        this.$content = content;
        this.$scrollState = scrollState;
        this.$blueprint = blueprint;
        this.$itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.$scrollOffset = scrollOffset;
        this.$containerBounds = containerBounds;
        this.$isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if (((i & 11) ^ 2) != 0 || !composer.t()) {
            // The scroll offset state's value, read through the HorizontalScrollKt accessor, sets
            // the alpha of the whole row, so the fade follows scrolling.
            Modifier baseModifier = ModifierExtensions.alpha(androidx.compose.foundation.layout.i_2.f(Modifier.Companion.b), HorizontalScrollKt._access$InnerHorizontalScroll$lambda$4(this.$scrollOffset));
            HorizontalScrollBlockViewBlueprint.Content content = this.$content;
            // Only top and bottom padding come from the content, converted through Dp; start and
            // end are passed as 0.
            Modifier paddedModifier = androidx.compose.foundation.layout.g_2.h(baseModifier, 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getTop_La96OBg()), 0.0f, Dp.getComposeDp_D9Ej5fM(content.getPadding().getBottom_La96OBg()), 5);
            composer.e(-1731608308);
            Object remembered = composer.g();
            Composer.Companion.a empty = Composer.Companion.a;
            // A new ContainerBoundsUpdater is made only when the value read back is the same
            // object as Composer.Companion.a. Its only input is the bounds state, so no change
            // check is needed here.
            if (remembered == empty) {
                remembered = new ContainerBoundsUpdater(this.$containerBounds);
                composer.B(remembered);
            }
            Function1 onPositioned = (Function1) remembered;
            composer.F();
            Modifier positionedModifier = androidx.compose.ui.layout.c_2.a(paddedModifier, onPositioned);
            LazyListState scrollState = this.$scrollState;
            composer.e(-1731608187);
            // Content, blueprint and item renderer are each checked with the composer, and the
            // results are joined with the non-short-circuit | so that every check runs; a true
            // from any one of them rebuilds the row builder.
            boolean contentChanged = composer.H(this.$content);
            HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint = this.$blueprint;
            boolean blueprintChanged = contentChanged | composer.H(horizontalScrollBlockViewBlueprint);
            Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent = this.$itemContent;
            boolean invalid = blueprintChanged | composer.k(itemContent);
            Object rowContent = composer.g();
            // The builder is also made when the value read back is still the marker, so the row
            // never receives the marker in place of a function.
            if (invalid || rowContent == empty) {
                rowContent = new HorizontalScrollRowContent(this.$content, horizontalScrollBlockViewBlueprint, itemContent, this.$isVisible);
                composer.B(rowContent);
            }
            composer.F();
            // The row builder is cast to Function1 and passed as the row's content; the remaining
            // slots receive null or false, and 0 and 252 are passed as the trailing int arguments.
            LazyDslKt.b(positionedModifier, scrollState, null, false, null, null, null, false, (Function1) rowContent, composer, 0, 252);
            return Unit.INSTANCE;
        }
        // Reached when i masked with 11 equals 2 and composer.t() returns true; for example, i = 2
        // gives (2 & 11) ^ 2 = 0.
        composer.v();
        return Unit.INSTANCE;
    }
}
