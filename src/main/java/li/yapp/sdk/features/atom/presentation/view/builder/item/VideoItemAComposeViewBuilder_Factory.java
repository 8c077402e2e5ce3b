/*
 * Supplies VideoItemAComposeViewBuilder to dagger, handing each new builder an
 * ExoPlayerInstancePool taken from the injected provider at the moment get runs.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

public final class VideoItemAComposeViewBuilder_Factory implements Factory<VideoItemAComposeViewBuilder> {
    public final Provider<ExoPlayerInstancePool> poolProvider;

    public VideoItemAComposeViewBuilder_Factory(Provider<ExoPlayerInstancePool> provider) {
        this.poolProvider = provider;
    }

    /**
     * Returns a new factory on every call, because each one keeps its own pool provider instead of
     * sharing a single instance.
     */
    public static VideoItemAComposeViewBuilder_Factory create(Provider<ExoPlayerInstancePool> provider) {
        return new VideoItemAComposeViewBuilder_Factory(provider);
    }

    public static VideoItemAComposeViewBuilder newInstance(ExoPlayerInstancePool exoPlayerInstancePool) {
        return new VideoItemAComposeViewBuilder(exoPlayerInstancePool);
    }

    @Override // provider.Provider
    public VideoItemAComposeViewBuilder get() {
        // The pool is fetched on each call, so every builder receives whatever instance the
        // provider yields at that time.
        return newInstance(this.poolProvider.get());
    }
}
