/*
 * Dagger factory that obtains a YLPointCardRepository from an instance of Point2Module. It keeps
 * the module plus providers for Context and YLService, and resolves both on each get(). It passes
 * them to the module's repository method, which needs the module instance because it is an
 * instance method. create only stores its arguments and resolves nothing.
 */
package li.yapp.sdk.features.point2.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.model.api.YLService;

public final class Point2Module_RepositoryFactory implements Factory<YLPointCardRepository> {
    public final Provider<Context> contextProvider;
    public final Point2Module module;
    public final Provider<YLService> serviceProvider;

    public Point2Module_RepositoryFactory(Point2Module point2Module, Provider<Context> provider, Provider<YLService> provider2) {
        this.module = point2Module;
        this.contextProvider = provider;
        this.serviceProvider = provider2;
    }

    @Override
    public YLPointCardRepository get() {
        // The context provider is resolved before the service provider, so a failure in the
        // context binding surfaces first.
        return repository(this.module, this.contextProvider.get(), this.serviceProvider.get());
    }

    public static Point2Module_RepositoryFactory create(Point2Module point2Module, Provider<Context> provider, Provider<YLService> provider2) {
        return new Point2Module_RepositoryFactory(point2Module, provider, provider2);
    }

    /**
     * Module method result is passed to Preconditions.checkNotNullFromProvides before being returned; callers of this static path
     * get the same check as get().
     */
    public static YLPointCardRepository repository(Point2Module point2Module, Context context, YLService yLService) {
        // Whatever the module returns is used as is; no caching happens here, so each get() can
        // yield a new repository unless the module itself reuses one.
        YLPointCardRepository repository = point2Module.repository(context, yLService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
