/*
 * Supplies PdfJsReaderUseCase instances built on a BookPdfJsReaderRepository. get resolves the
 * repository from the stored provider, and newInstance passes it to the use case constructor. When
 * that provider is BookPdfJsReaderRepository_Factory, each call also builds a new repository over
 * a BookPreviewRemoteDataSource.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;

public final class PdfJsReaderUseCase_Factory implements Factory {
  public final Provider<BookPdfJsReaderRepository> repositoryProvider;

  public PdfJsReaderUseCase_Factory(Provider<BookPdfJsReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfJsReaderUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PdfJsReaderUseCase_Factory create(
      Provider<BookPdfJsReaderRepository> repositoryProvider) {
    return new PdfJsReaderUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can create the use case without a
   * provider.
   */
  public static PdfJsReaderUseCase newInstance(BookPdfJsReaderRepository repository) {
    return new PdfJsReaderUseCase(repository);
  }
}
