package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of arity one that turns the injected assisted factory into a ViewModel bound to the
 * captured function id and book id.
 */
public final class BookDetailViewModelCreator extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $functionId;
    public final String $bookId;

    public BookDetailViewModelCreator(String functionId, String bookId) {
        super(1);
        this.$functionId = functionId;
        this.$bookId = bookId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BookDetailViewModel.Factory factory = (BookDetailViewModel.Factory) obj;
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(this.$functionId, this.$bookId);
    }
}
