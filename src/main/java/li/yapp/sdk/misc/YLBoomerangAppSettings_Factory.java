/*
 * Dagger factory that assembles YLBoomerangAppSettings from five history and search repositories,
 * each coming from its own Provider. The constructor and create only store the providers, so no
 * repository is obtained until get runs. Then get resolves all five, in parameter order, and hands
 * them to newInstance. Whether each call receives a new or a shared repository is up to each
 * provider's binding, not this class.
 */
package li.yapp.sdk.misc;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository;

public final class YLBoomerangAppSettings_Factory implements Factory<YLBoomerangAppSettings> {
    /**
     * Providers are kept instead of repository values, so every get call asks each provider again.
     */
    public final Provider<YLValviLiaFreeWordSearchRepository> valviLiaRepositoryProvider;
    public final Provider<YLDrasaTraHistoryRepository> drasaTraHistoryRepositoryProvider;
    public final Provider<YLBarcodeReaderHistoryRepository> barcodeHistoryRepositoryProvider;
    public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;
    public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

    public YLBoomerangAppSettings_Factory(Provider<YLValviLiaFreeWordSearchRepository> valviLiaRepositoryProvider,
                                          Provider<YLDrasaTraHistoryRepository> drasaTraHistoryRepositoryProvider,
                                          Provider<YLBarcodeReaderHistoryRepository> barcodeHistoryRepositoryProvider,
                                          Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
                                          Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
        this.valviLiaRepositoryProvider = valviLiaRepositoryProvider;
        this.drasaTraHistoryRepositoryProvider = drasaTraHistoryRepositoryProvider;
        this.barcodeHistoryRepositoryProvider = barcodeHistoryRepositoryProvider;
        this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
        this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
    }

    @Override
    public YLBoomerangAppSettings get() {
        // Arguments follow newInstance's parameter order. Because all five repository types
        // differ, a mismatched order fails to compile rather than mixing repositories up. If any
        // provider throws, no settings object is built.
        return newInstance(valviLiaRepositoryProvider.get(), drasaTraHistoryRepositoryProvider.get(), barcodeHistoryRepositoryProvider.get(), searchBarHistoryRepositoryProvider.get(), webFormAutoCompleteRepositoryProvider.get());
    }

    /**
     * Static entry point that is equivalent to the constructor and is used by wiring code that
     * holds only the providers.
     */
    public static YLBoomerangAppSettings_Factory create(Provider<YLValviLiaFreeWordSearchRepository> valviLiaRepositoryProvider,
                                                        Provider<YLDrasaTraHistoryRepository> drasaTraHistoryRepositoryProvider,
                                                        Provider<YLBarcodeReaderHistoryRepository> barcodeHistoryRepositoryProvider,
                                                        Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
                                                        Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
        return new YLBoomerangAppSettings_Factory(valviLiaRepositoryProvider, drasaTraHistoryRepositoryProvider, barcodeHistoryRepositoryProvider, searchBarHistoryRepositoryProvider, webFormAutoCompleteRepositoryProvider);
    }

    /**
     * Builds settings from repositories that are already resolved and skips the providers. get
     * also goes through here, so both paths construct the settings the same way.
     */
    public static YLBoomerangAppSettings newInstance(YLValviLiaFreeWordSearchRepository valviLiaRepository, YLDrasaTraHistoryRepository drasaTraHistoryRepository, YLBarcodeReaderHistoryRepository barcodeHistoryRepository, SearchBarHistoryRepository searchBarHistoryRepository, WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
        return new YLBoomerangAppSettings(valviLiaRepository, drasaTraHistoryRepository, barcodeHistoryRepository, searchBarHistoryRepository, webFormAutoCompleteRepository);
    }
}
