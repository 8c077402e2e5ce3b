/*
 * One-argument callback that takes a page index, passes it with the held MutableIntState to the
 * accessor in BookReaderScreenKt, and then switches the view model to the reader screen.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ReaderOnPageChangeAction extends Lambda implements Function1 {
    public final BookReaderViewModel viewModel;
    public final MutableIntState pageState;

    public ReaderOnPageChangeAction(BookReaderViewModel viewModel, MutableIntState pageState) {
        super(1);
        this.viewModel = viewModel;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p1) {
        int it = ((Number) p1).intValue();
        BookReaderScreenKt._access$BookReaderScreen$lambda$13$lambda$10(this.pageState, it);
        // Runs after the accessor call, so the index is handed over before updateScreen(READER)
        // changes screens.
        this.viewModel.updateScreen(BookReaderScreenType.READER);
        return Unit.INSTANCE;
    }
}
