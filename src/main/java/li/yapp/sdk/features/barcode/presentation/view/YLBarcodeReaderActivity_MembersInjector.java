/*
 * Fills the repository field of a YLBarcodeReaderActivity for Dagger. injectMembers fetches a
 * repository from the held provider and hands it to injectRepository, which assigns the field
 * directly. Until injection runs, the field keeps whatever value it had before.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;

public final class YLBarcodeReaderActivity_MembersInjector implements MembersInjector<YLBarcodeReaderActivity> {
  public final Provider<YLBarcodeReaderHistoryRepository> repositoryProvider;

  public YLBarcodeReaderActivity_MembersInjector(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<YLBarcodeReaderActivity> create(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    return new YLBarcodeReaderActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(YLBarcodeReaderActivity instance) {
    // The provider is asked once for each activity instance injected.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(YLBarcodeReaderActivity instance,
      YLBarcodeReaderHistoryRepository repository) {
    instance.repository = repository;
  }
}
