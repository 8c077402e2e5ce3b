package li.yapp.sdk.features.freelayout;

import bl.a_2;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

/**
 * Copies provider values into the fragment's fields; each get() is called on every injectMembers
 * call, so scoping decides whether instances are shared.
 */
public final class YLBioFragment_MembersInjector implements MembersInjector<YLBioFragment> {
    public final a_2<ActivationManager> activationManagerProvider;
    public final a_2<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;
    public final a_2<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

    public YLBioFragment_MembersInjector(a_2<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, a_2<ExoPlayerInstancePool> exoPlayerInstancePoolProvider, a_2<ActivationManager> activationManagerProvider) {
        this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
        this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
        this.activationManagerProvider = activationManagerProvider;
    }

    public static MembersInjector<YLBioFragment> create(a_2<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, a_2<ExoPlayerInstancePool> exoPlayerInstancePoolProvider, a_2<ActivationManager> activationManagerProvider) {
        return new YLBioFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider, activationManagerProvider);
    }

    /**
     * Static setters let generated components assign one field without building an injector.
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
        // Fields are set in this order: search history repository, player pool, then activation
        // manager; a provider that throws leaves later fields unset.
        injectSearchBarHistoryRepository(yLBioFragment, this.searchBarHistoryRepositoryProvider.get());
        injectExoPlayerInstancePool(yLBioFragment, this.exoPlayerInstancePoolProvider.get());
        injectActivationManager(yLBioFragment, this.activationManagerProvider.get());
    }
}
