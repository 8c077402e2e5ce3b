package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of arity one that turns the injected assisted factory into a ViewModel bound to the
 * captured book id and url.
 */
public final class BookDetailViewModelCreator extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $bookId;
    public final String $bookUrl;

    public BookDetailViewModelCreator(String str, String str2) {
        super(1);
        this.$bookId = str;
        this.$bookUrl = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BookDetailViewModel.Factory factory = (BookDetailViewModel.Factory) obj;
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(this.$bookId, this.$bookUrl);
    }
}
