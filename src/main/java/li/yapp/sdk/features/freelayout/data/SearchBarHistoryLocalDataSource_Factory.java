/*
 * Builds SearchBarHistoryLocalDataSource objects for injection. get asks the stored provider for a
 * SearchBarHistoryDao and passes it to newInstance, which calls the constructor, so the data
 * source always wraps the provider's DAO.
 */
package li.yapp.sdk.features.freelayout.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

public final class SearchBarHistoryLocalDataSource_Factory implements Factory<SearchBarHistoryLocalDataSource> {
    public final Provider<SearchBarHistoryDao> daoProvider;

    public SearchBarHistoryLocalDataSource_Factory(Provider<SearchBarHistoryDao> provider) {
        this.daoProvider = provider;
    }

    public static SearchBarHistoryLocalDataSource_Factory create(Provider<SearchBarHistoryDao> provider) {
        return new SearchBarHistoryLocalDataSource_Factory(provider);
    }

    public static SearchBarHistoryLocalDataSource newInstance(SearchBarHistoryDao searchBarHistoryDao) {
        return new SearchBarHistoryLocalDataSource(searchBarHistoryDao);
    }

    @Override
    public SearchBarHistoryLocalDataSource get() {
        // Each get yields a new data source, though the DAO inside may be shared if the provider
        // returns one instance.
        return newInstance(this.daoProvider.get());
    }
}
