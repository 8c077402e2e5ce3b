/*
 * Adapts BookReaderViewModel_Factory to the BookReaderViewModel.ViewModelAssistedFactory
 * interface, so callers can request a reader view model by passing only a YLBookData. The
 * Application and the use case are filled in by the delegate's providers. The static methods wrap
 * a new adapter in InstanceFactory so that the interface can be injected.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.domain.entity.YLBookData;

public final class BookReaderViewModel_ViewModelAssistedFactory_Impl implements BookReaderViewModel.ViewModelAssistedFactory {
    public final BookReaderViewModel_Factory delegateFactory;

    public BookReaderViewModel_ViewModelAssistedFactory_Impl(BookReaderViewModel_Factory bookReaderViewModel_Factory) {
        delegateFactory = bookReaderViewModel_Factory;
    }

    @Override
    public BookReaderViewModel create(YLBookData yLBookData) {
        // Forwards the book data unchanged; the delegate draws the other constructor arguments
        // from its providers.
        return delegateFactory.get(yLBookData);
    }

    public static Provider<BookReaderViewModel.ViewModelAssistedFactory> create(BookReaderViewModel_Factory bookReaderViewModel_Factory) {
        // The wrapper hands out this one adapter on every request.
        return InstanceFactory.create(new BookReaderViewModel_ViewModelAssistedFactory_Impl(bookReaderViewModel_Factory));
    }

    /**
     * Builds the same wrapper as create(), but returns it typed as Factory.
     */
    public static Factory<BookReaderViewModel.ViewModelAssistedFactory> createFactoryProvider(BookReaderViewModel_Factory bookReaderViewModel_Factory) {
        return InstanceFactory.create(new BookReaderViewModel_ViewModelAssistedFactory_Impl(bookReaderViewModel_Factory));
    }
}
