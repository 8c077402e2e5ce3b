/*
 * Adapts BookDetailViewModel_Factory to the BookDetailViewModel.Factory interface. The instance
 * method forwards both strings to the delegate's get. The static methods wrap a new adapter in
 * InstanceFactory so that it can be injected as a provider of that interface.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

public final class BookDetailViewModel_Factory_Impl implements BookDetailViewModel.Factory {
    public final BookDetailViewModel_Factory delegateFactory;

    public BookDetailViewModel_Factory_Impl(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        delegateFactory = bookDetailViewModel_Factory;
    }

    @Override
    public BookDetailViewModel create(String functionId, String bookId) {
        // No extra logic: the delegate supplies the use case, and the caller supplies functionId
        // and bookId.
        return delegateFactory.get(functionId, bookId);
    }

    public static Provider<BookDetailViewModel.Factory> create(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        // InstanceFactory returns the same adapter on each request, so every injection point
        // shares one adapter and one delegate.
        return InstanceFactory.create(new BookDetailViewModel_Factory_Impl(bookDetailViewModel_Factory));
    }

    /**
     * Builds the same wrapper as create(), typed as Factory instead of Provider.
     */
    public static Factory<BookDetailViewModel.Factory> createFactoryProvider(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        return InstanceFactory.create(new BookDetailViewModel_Factory_Impl(bookDetailViewModel_Factory));
    }
}
