/*
 * Builds YLBarcodeReaderHistoryRepository objects for Dagger. create() stores a provider of the
 * local data source. get() resolves that provider and calls the constructor through newInstance.
 */
package li.yapp.sdk.features.barcode.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YLBarcodeReaderHistoryRepository_Factory implements Factory<YLBarcodeReaderHistoryRepository> {
  public final Provider<YLBarcodeReaderHistoryLocalDataSource> localDataSourceProvider;

  public YLBarcodeReaderHistoryRepository_Factory(
      Provider<YLBarcodeReaderHistoryLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public YLBarcodeReaderHistoryRepository get() {
    // Each call produces a new repository. Whether the data source is shared depends on what the
    // provider returns, not on this factory.
    return newInstance(localDataSourceProvider.get());
  }

  public static YLBarcodeReaderHistoryRepository_Factory create(
      Provider<YLBarcodeReaderHistoryLocalDataSource> localDataSourceProvider) {
    return new YLBarcodeReaderHistoryRepository_Factory(localDataSourceProvider);
  }

  public static YLBarcodeReaderHistoryRepository newInstance(
      YLBarcodeReaderHistoryLocalDataSource localDataSource) {
    return new YLBarcodeReaderHistoryRepository(localDataSource);
  }
}
