/*
 * Builds YLBarcodeReaderViewModel instances for Dagger. get takes the Application from the held
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLBarcodeReaderViewModel_Factory implements Factory<YLBarcodeReaderViewModel> {
  public final Provider<Application> applicationProvider;

  public YLBarcodeReaderViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLBarcodeReaderViewModel get() {
    // Each call makes a fresh view model; only the Application comes from the provider.
    return newInstance(applicationProvider.get());
  }

  public static YLBarcodeReaderViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new YLBarcodeReaderViewModel_Factory(applicationProvider);
  }

  public static YLBarcodeReaderViewModel newInstance(Application application) {
    return new YLBarcodeReaderViewModel(application);
  }
}
