/*
 * Builds BookDetailViewModel instances that need two caller-supplied strings, functionId and
 * bookId. Each call to get draws a new BookDetailUseCase from the injected provider and passes
 * everything to newInstance.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;

public final class BookDetailViewModel_Factory {
    public final Provider<BookDetailUseCase> useCaseProvider;

    public BookDetailViewModel_Factory(Provider<BookDetailUseCase> provider) {
        useCaseProvider = provider;
    }

    public static BookDetailViewModel_Factory create(Provider<BookDetailUseCase> provider) {
        return new BookDetailViewModel_Factory(provider);
    }

    public static BookDetailViewModel newInstance(String functionId, String bookId, BookDetailUseCase bookDetailUseCase) {
        return new BookDetailViewModel(functionId, bookId, bookDetailUseCase);
    }

    public BookDetailViewModel get(String functionId, String bookId) {
        // The provider is queried on every call, so whether view models share a use case depends
        // on how that provider is scoped.
        return newInstance(functionId, bookId, useCaseProvider.get());
    }
}
