/*
 * Supplies BookDetailUseCase instances built on a BookDetailRepository, which connects the domain
 * use case to the repository layer. get resolves the repository from its provider, and newInstance
 * passes it to the use case constructor.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository;

public final class BookDetailUseCase_Factory implements Factory {
  public final Provider<BookDetailRepository> repositoryProvider;

  public BookDetailUseCase_Factory(Provider<BookDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookDetailUseCase get() {
    // If the repository provider is BookDetailRepository_Factory, each call here also builds a new
    // repository and fetches a data source for it.
    return newInstance(repositoryProvider.get());
  }

  public static BookDetailUseCase_Factory create(
      Provider<BookDetailRepository> repositoryProvider) {
    return new BookDetailUseCase_Factory(repositoryProvider);
  }

  public static BookDetailUseCase newInstance(BookDetailRepository repository) {
    return new BookDetailUseCase(repository);
  }
}
