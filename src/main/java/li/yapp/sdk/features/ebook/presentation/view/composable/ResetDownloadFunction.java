package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import fl.Unit;

import sl.Function0;

/**
 * Bound reference to the view model method that resets download state.
 */
public final class ResetDownloadFunction extends tl.j_2 implements Function0 {
    public ResetDownloadFunction(BookReaderViewModel model) {
        super(0, model, BookReaderViewModel.class, "resetDownloadState", "resetDownloadState()V");
    }

    @Override
    public final Object invoke() {
        ((BookReaderViewModel) this.z).resetDownloadState();
        return Unit.INSTANCE;
    }
}
