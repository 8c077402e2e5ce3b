/*
 * Builds the BookReaderViewModel from an assisted factory, using book data taken from the captured
 * activity each time it is invoked.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookReaderViewModelCreator extends Lambda<BookReaderViewModel> implements Function1<BookReaderViewModel.ViewModelAssistedFactory, BookReaderViewModel> {
    public final YLBookReaderActivity this$0;

    public BookReaderViewModelCreator(YLBookReaderActivity yLBookReaderActivity) {
        super(1);
        this.this$0 = yLBookReaderActivity;
    }

    @Override // Function1
    public final BookReaderViewModel invoke(BookReaderViewModel.ViewModelAssistedFactory factory) {
        // A null factory fails here with an error that names the parameter "factory", before
        // create is reached.
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The book data is read through the activity's accessor at call time, not at construction,
        // so create gets whatever the activity holds when the factory is applied.
        return factory.create(YLBookReaderActivity._access$getBookData(this.this$0));
    }
}
