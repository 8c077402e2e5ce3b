/*
 * Receives a BookReaderPageState and rejects null. It then passes the state with the held
 * MutableState to the accessor in BookReaderKt and forwards getSelectedPosition to onPageSelected.
 * This order means the callback is called after the accessor.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSelectionLambda extends Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageSelected;
    public final MutableState<BookReaderPageState> pageState;

    public PageSelectionLambda(Function1<? super Integer, Unit> onPageSelected, MutableState<BookReaderPageState> pageState) {
        super(1);
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        BookReaderPageState pageState = (BookReaderPageState) p1;
        // Throws on null before any side effect, so neither the held state nor the callback is
        // touched.
        Intrinsics.checkNotNullParameter(pageState, "it");
        BookReaderKt._access$BookReader$lambda$5(this.pageState, pageState);
        this.onPageSelected.invoke(pageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
