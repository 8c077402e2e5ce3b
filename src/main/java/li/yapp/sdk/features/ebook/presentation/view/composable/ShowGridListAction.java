/*
 * No-argument callback that asks the held view model to switch to the grid list by calling
 * updateScreen with BookReaderScreenType.GRID_LIST; it takes no input and keeps no other state.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowGridListAction extends Lambda implements Function0 {
    public final BookReaderViewModel viewModel;

    public ShowGridListAction(BookReaderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateScreen(BookReaderScreenType.GRID_LIST);
        return Unit.INSTANCE;
    }
}
