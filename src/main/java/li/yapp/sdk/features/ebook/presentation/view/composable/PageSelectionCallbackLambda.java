package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import fl.Unit;

import n1.i1_2;

import sl.Function1;

import tl.Intrinsics;
import tl.Lambda;

/**
 * Same behavior as the other selection callback: store the page state, then report the selected
 * position.
 */
public final class PageSelectionCallbackLambda extends Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageSelected;
    public final i1_2<BookReaderPageState> pageState;

    public PageSelectionCallbackLambda(Function1<? super Integer, Unit> onPageSelected, i1_2<BookReaderPageState> pageState) {
        super(1);
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        BookReaderPageState pageState = (BookReaderPageState) p1;
        Intrinsics.checkNotNullParameter(pageState, "it");
        // The state write comes first so the listener reads the new value.
        BookReaderKt._access$BookReader$lambda$5(this.pageState, pageState);
        this.onPageSelected.invoke(pageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
