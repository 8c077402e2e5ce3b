/*
 * Bound function reference that exposes BookReaderViewModel.downloadFileToLocal as a no-argument
 * callback; each invoke calls that method on the model given at construction and returns Unit.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DownloadFileFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public DownloadFileFunction(BookReaderViewModel model) {
        super(0, model, BookReaderViewModel.class, "downloadFileToLocal", "downloadFileToLocal()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BookReaderViewModel) this.receiver).downloadFileToLocal();
        return Unit.INSTANCE;
    }
}
