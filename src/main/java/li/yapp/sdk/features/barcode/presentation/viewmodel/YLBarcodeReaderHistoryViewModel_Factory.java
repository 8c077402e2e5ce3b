/*
 * Builds YLBarcodeReaderHistoryViewModel instances for Dagger. get pulls a use case from the held
 * provider and passes it to newInstance. create wraps a provider in a new factory.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;

public final class YLBarcodeReaderHistoryViewModel_Factory implements Factory<YLBarcodeReaderHistoryViewModel> {
  public final Provider<YLBarcodeReaderHistoryUseCase> useCaseProvider;

  public YLBarcodeReaderHistoryViewModel_Factory(
      Provider<YLBarcodeReaderHistoryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public YLBarcodeReaderHistoryViewModel get() {
    // A new view model is built on every call; whether the use case is shared depends on the
    // provider.
    return newInstance(useCaseProvider.get());
  }

  public static YLBarcodeReaderHistoryViewModel_Factory create(
      Provider<YLBarcodeReaderHistoryUseCase> useCaseProvider) {
    return new YLBarcodeReaderHistoryViewModel_Factory(useCaseProvider);
  }

  public static YLBarcodeReaderHistoryViewModel newInstance(YLBarcodeReaderHistoryUseCase useCase) {
    return new YLBarcodeReaderHistoryViewModel(useCase);
  }
}
