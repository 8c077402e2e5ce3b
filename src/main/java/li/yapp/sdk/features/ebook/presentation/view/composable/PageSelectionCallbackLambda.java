/*
 * Callback for a new BookReaderPageState. It rejects null, hands the state and the held
 * MutableState to the accessor in BookReaderKt, and then reports the state's selected position to
 * onPageSelected. Because the accessor runs first, onPageSelected is called only after that
 * hand-off.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSelectionCallbackLambda extends Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageSelected;
    public final MutableState<BookReaderPageState> pageState;

    public PageSelectionCallbackLambda(Function1<? super Integer, Unit> onPageSelected, MutableState<BookReaderPageState> pageState) {
        super(1);
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        BookReaderPageState pageState = (BookReaderPageState) p1;
        // A null argument throws here, before either the accessor or onPageSelected runs.
        Intrinsics.checkNotNullParameter(pageState, "it");
        BookReaderKt._access$BookReader$lambda$5(this.pageState, pageState);
        this.onPageSelected.invoke(pageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
