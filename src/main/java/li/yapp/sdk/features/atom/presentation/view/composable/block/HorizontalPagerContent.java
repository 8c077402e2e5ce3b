/*
 * Page-content lambda for a horizontal pager. For each page index it asks the blueprint provider
 * for that page's blueprint, builds a full-width, vertically centred wrap-content modifier, and
 * hands both to the content renderer. When scaling is enabled it adds a graphics layer driven by a
 * remembered PagerPageScale bound to the pager state and page index, so pages shrink as they move
 * away from the current one. The remembered scale lambda is rebuilt only when the pager state or
 * the page appears changed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class HorizontalPagerContent extends Lambda implements Function4 {
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> $content;
    public final Function1<Integer, ViewBlueprint> $blueprintProvider;
    public final boolean $scaleEnabled;
    public final PagerState $pagerState;

    public HorizontalPagerContent(Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> content, Function1<? super Integer, ? extends ViewBlueprint> blueprintProvider, boolean scaleEnabled, PagerState pagerState) {
        super(4);
        this.$content = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) content;
        this.$blueprintProvider = (Function1<Integer, ViewBlueprint>) blueprintProvider;
        this.$scaleEnabled = scaleEnabled;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object receiver, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope pagerScope = (PagerScope) receiver;
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        ViewBlueprint invoke = this.$blueprintProvider.invoke(page);
        // Three replaceable groups are opened and three are closed below. The innermost pair
        // exists only when scaling is enabled, and the counts must stay balanced for the
        // composer's slot table.
        composer.startReplaceableGroup(-1267195207);
        Modifier modifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), Alignment.Companion.getCenterVertically(), false);
        composer.startReplaceableGroup(-1267195173);
        if (this.$scaleEnabled) {
            composer.startReplaceableGroup(2062860672);
            PagerState pagerState = this.$pagerState;
            boolean pagerChanged = composer.changed(pagerState);
            // Recreate the scale lambda when the pager state or the page index changed.
            boolean changed = ((changedFlags & 0x70 ^ 0x30) > 32 && composer.changed(page) || (changedFlags & 0x30) == 32) | pagerChanged;
            // Example: page flags 0x20 mark the page as changed without asking the composer; 0x00
            // makes it call composer.changed(page); 0x10 treats the page as unchanged, leaving
            // only pagerChanged.
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PagerPageScale(pagerState, page);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 scale = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            modifier = GraphicsLayerModifierKt.graphicsLayer(modifier, scale);
        }
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        Integer zero = 0;
        ((Function4) this.$content).invoke(invoke, modifier, composer, zero);
        return Unit.INSTANCE;
    }
}
