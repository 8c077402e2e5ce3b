package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import tl.k_2;
import tl.m_2;

/**
 * Builds the reader ViewModel from the activity's book data through the assisted factory.
 */
public final class BookReaderViewModelCreator extends m_2 implements sl.l {
    public final YLBookReaderActivity this$0;

    public BookReaderViewModelCreator(YLBookReaderActivity yLBookReaderActivity) {
        super(1);
        this.this$0 = yLBookReaderActivity;
    }

    @Override // sl.l
    public final Object invoke(Object obj) {
        BookReaderViewModel.ViewModelAssistedFactory factory = (BookReaderViewModel.ViewModelAssistedFactory) obj;
        k_2.f(factory, "factory");
        return factory.create(YLBookReaderActivity._access$getBookData(this.this$0));
    }
}
