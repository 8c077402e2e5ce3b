package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;

import tl.k_2;
import tl.m_2;

/**
 * Function of arity one that turns the injected assisted factory into a ViewModel bound to the
 * captured book id and url.
 */
public final class BookDetailViewModelCreator extends m_2 implements sl.l {
    public final String $bookId;
    public final String $bookUrl;

    public BookDetailViewModelCreator(String str, String str2) {
        super(1);
        this.$bookId = str;
        this.$bookUrl = str2;
    }

    @Override // sl.l
    public final Object invoke(Object obj) {
        BookDetailViewModel.Factory factory = (BookDetailViewModel.Factory) obj;
        k_2.f(factory, "factory");
        return factory.create(this.$bookId, this.$bookUrl);
    }
}
