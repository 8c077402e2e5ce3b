/*
 * Bound function reference that exposes BookReaderViewModel.resetDownloadState as a no-argument
 * callback; each invoke calls it on the model given at construction and returns Unit.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetDownloadFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public ResetDownloadFunction(BookReaderViewModel model) {
        super(0, model, BookReaderViewModel.class, "resetDownloadState", "resetDownloadState()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BookReaderViewModel) this.receiver).resetDownloadState();
        return Unit.INSTANCE;
    }
}
