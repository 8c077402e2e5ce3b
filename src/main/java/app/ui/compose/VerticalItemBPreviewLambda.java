package app.ui.compose;

import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemBKt;

import core.Unit;

import functions.Function2;

import internal.Lambda;

import recompose.RecomposeScopeImplKt;

import runtime.Composer;

/**
 * Adapts the vertical item's preview function to a two-argument function, so the preview can be
 * run again with a composer and the change flags captured at construction.
 */
public final class VerticalItemBPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public VerticalItemBPreviewLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the stored flags get their lowest bit set before
        // being passed through updateChangedFlags.
        VerticalItemBKt._access$Preview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
