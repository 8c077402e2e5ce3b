package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import fl.Unit;

import n1.i1_2;

import sl.Function1;

import tl.Intrinsics;
import tl.Lambda;

/**
 * Page-selection callback: stores the new page state first, then reports its selected position.
 */
public final class PageSelectionLambda extends Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageSelected;
    public final i1_2<BookReaderPageState> pageState;

    public PageSelectionLambda(Function1<? super Integer, Unit> onPageSelected, i1_2<BookReaderPageState> pageState) {
        super(1);
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        BookReaderPageState pageState = (BookReaderPageState) p1;
        Intrinsics.checkNotNullParameter(pageState, "it");
        // State is written before the callback, so the listener sees the updated state.
        BookReaderKt._access$BookReader$lambda$5(this.pageState, pageState);
        this.onPageSelected.invoke(pageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
