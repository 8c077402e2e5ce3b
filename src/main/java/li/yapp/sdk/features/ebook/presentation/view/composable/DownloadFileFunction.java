package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import fl.Unit;

import sl.Function0;

/**
 * Bound reference to the view model download method; the receiver is held by the parent.
 */
public final class DownloadFileFunction extends tl.j_2 implements Function0 {
    public DownloadFileFunction(BookReaderViewModel model) {
        super(0, model, BookReaderViewModel.class, "downloadFileToLocal", "downloadFileToLocal()V");
    }

    @Override
    public final Object invoke() {
        ((BookReaderViewModel) this.z).downloadFileToLocal();
        return Unit.INSTANCE;
    }
}
