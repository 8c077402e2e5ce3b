/*
 * Builds YLBarcodeReaderHistoryLocalDataSource objects for Dagger. get() reads a
 * BarcodeReaderHistoryDao from the provider given to create() and passes it to the constructor
 * through newInstance.
 */
package li.yapp.sdk.features.barcode.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

public final class YLBarcodeReaderHistoryLocalDataSource_Factory implements Factory<YLBarcodeReaderHistoryLocalDataSource> {
  public final Provider<BarcodeReaderHistoryDao> daoProvider;

  public YLBarcodeReaderHistoryLocalDataSource_Factory(Provider<BarcodeReaderHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public YLBarcodeReaderHistoryLocalDataSource get() {
    // The DAO is requested on each call, and each call returns a new data source.
    return newInstance(daoProvider.get());
  }

  public static YLBarcodeReaderHistoryLocalDataSource_Factory create(
      Provider<BarcodeReaderHistoryDao> daoProvider) {
    return new YLBarcodeReaderHistoryLocalDataSource_Factory(daoProvider);
  }

  public static YLBarcodeReaderHistoryLocalDataSource newInstance(BarcodeReaderHistoryDao dao) {
    return new YLBarcodeReaderHistoryLocalDataSource(dao);
  }
}
