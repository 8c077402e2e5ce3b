/*
 * No-argument callback that switches the held view model to the reader screen by calling
 * updateScreen with BookReaderScreenType.READER; it keeps no state apart from that view model.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenReaderAction extends Lambda implements Function0 {
    public final BookReaderViewModel viewModel;

    public OpenReaderAction(BookReaderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateScreen(BookReaderScreenType.READER);
        return Unit.INSTANCE;
    }
}
