package li.yapp.sdk.features.freelayout.data;

import bl.a_2;

import dagger.internal.Factory;

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

/**
 * Creates a local data source around the DAO each time get() is called.
 */
public final class SearchBarHistoryLocalDataSource_Factory implements Factory<SearchBarHistoryLocalDataSource> {
    public final a_2<SearchBarHistoryDao> daoProvider;

    public SearchBarHistoryLocalDataSource_Factory(a_2<SearchBarHistoryDao> provider) {
        this.daoProvider = provider;
    }

    public static SearchBarHistoryLocalDataSource_Factory create(a_2<SearchBarHistoryDao> provider) {
        return new SearchBarHistoryLocalDataSource_Factory(provider);
    }

    public static SearchBarHistoryLocalDataSource newInstance(SearchBarHistoryDao searchBarHistoryDao) {
        return new SearchBarHistoryLocalDataSource(searchBarHistoryDao);
    }

    @Override
    public SearchBarHistoryLocalDataSource get() {
        return newInstance(this.daoProvider.get());
    }
}
