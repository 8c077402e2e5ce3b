/*
 * Builds BookReaderViewModel instances that need a YLBookData from the caller. get combines that
 * argument with an Application and a BookReaderUseCase drawn from their providers on each call.
 * The factory does not implement Factory, because it cannot produce a view model without the
 * caller's book data.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import android.app.Application;

import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookReaderViewModel_Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<BookReaderUseCase> useCaseProvider;

    public BookReaderViewModel_Factory(Provider<Application> provider, Provider<BookReaderUseCase> provider2) {
        applicationProvider = provider;
        useCaseProvider = provider2;
    }

    public static BookReaderViewModel_Factory create(Provider<Application> provider, Provider<BookReaderUseCase> provider2) {
        return new BookReaderViewModel_Factory(provider, provider2);
    }

    public static BookReaderViewModel newInstance(Application application, BookReaderUseCase bookReaderUseCase, YLBookData yLBookData) {
        return new BookReaderViewModel(application, bookReaderUseCase, yLBookData);
    }

    public BookReaderViewModel get(YLBookData yLBookData) {
        // Both providers are queried on every call, before newInstance runs, in the order
        // application then use case.
        return newInstance(applicationProvider.get(), useCaseProvider.get(), yLBookData);
    }
}
