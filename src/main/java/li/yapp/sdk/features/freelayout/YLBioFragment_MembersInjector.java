/*
 * Writes three dependencies into a YLBioFragment's fields. injectMembers takes one instance from
 * each provider and assigns it through the static inject methods, in the order search-history
 * repository, player pool, activation manager. The static helpers also work alone when a caller
 * already holds the instances. The providers are fixed at construction, either directly or through
 * create.
 */
package li.yapp.sdk.features.freelayout;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

public final class YLBioFragment_MembersInjector implements MembersInjector<YLBioFragment> {
    public final Provider<ActivationManager> activationManagerProvider;
    public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;
    public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

    /**
     * The parameters come in a different order from the field declarations, so create must pass
     * them in this same order: repository, pool, manager.
     */
    public YLBioFragment_MembersInjector(Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider, Provider<ActivationManager> activationManagerProvider) {
        this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
        this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
        this.activationManagerProvider = activationManagerProvider;
    }

    public static MembersInjector<YLBioFragment> create(Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider, Provider<ActivationManager> activationManagerProvider) {
        return new YLBioFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider, activationManagerProvider);
    }

    /**
     * Assigns directly with no null check, so a null argument leaves the field null.
     */
    public static void injectActivationManager(YLBioFragment yLBioFragment, ActivationManager activationManager) {
        yLBioFragment.activationManager = activationManager;
    }

    public static void injectExoPlayerInstancePool(YLBioFragment yLBioFragment, ExoPlayerInstancePool exoPlayerInstancePool) {
        yLBioFragment.exoPlayerInstancePool = exoPlayerInstancePool;
    }

    public static void injectSearchBarHistoryRepository(YLBioFragment yLBioFragment, SearchBarHistoryRepository searchBarHistoryRepository) {
        yLBioFragment.searchBarHistoryRepository = searchBarHistoryRepository;
    }

    public void injectMembers(YLBioFragment yLBioFragment) {
        // get() is called on every injection, so whether two fragments share an instance depends
        // on each provider's binding, not on this class.
        injectSearchBarHistoryRepository(yLBioFragment, this.searchBarHistoryRepositoryProvider.get());
        injectExoPlayerInstancePool(yLBioFragment, this.exoPlayerInstancePoolProvider.get());
        injectActivationManager(yLBioFragment, this.activationManagerProvider.get());
    }
}
