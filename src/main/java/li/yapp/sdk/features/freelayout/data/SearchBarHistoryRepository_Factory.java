/*
 * Builds SearchBarHistoryRepository objects for injection. get pulls a
 * SearchBarHistoryLocalDataSource from the stored provider and passes it to newInstance, which
 * calls the repository constructor.
 */
package li.yapp.sdk.features.freelayout.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchBarHistoryRepository_Factory implements Factory<SearchBarHistoryRepository> {
    public final Provider<SearchBarHistoryLocalDataSource> localDataSourceProvider;

    public SearchBarHistoryRepository_Factory(Provider<SearchBarHistoryLocalDataSource> provider) {
        this.localDataSourceProvider = provider;
    }

    public static SearchBarHistoryRepository_Factory create(Provider<SearchBarHistoryLocalDataSource> provider) {
        return new SearchBarHistoryRepository_Factory(provider);
    }

    public static SearchBarHistoryRepository newInstance(SearchBarHistoryLocalDataSource searchBarHistoryLocalDataSource) {
        return new SearchBarHistoryRepository(searchBarHistoryLocalDataSource);
    }

    @Override
    public SearchBarHistoryRepository get() {
        // Every call creates a new repository. Whether repositories share a local data source
        // depends on that provider's binding.
        return newInstance(this.localDataSourceProvider.get());
    }
}
