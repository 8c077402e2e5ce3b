package li.yapp.sdk.features.ebook.presentation.view.composable;

import n1.g1_2;

import fl.Unit;

import sl.Function1;

import tl.Lambda;

/**
 * Stores the reported page number in the screen page state.
 */
public final class PageChangeLambda extends Lambda implements Function1 {
    public final g1_2 pageState;

    public PageChangeLambda(g1_2 pageState) {
        super(1);
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        int it = ((Number) p1).intValue();
        // Nothing else changes; the screen type stays the same.
        BookReaderScreenKt._access$BookReaderScreen$lambda$13$lambda$10(this.pageState, it);
        return Unit.INSTANCE;
    }
}
