package li.yapp.sdk.features.point2.di;

import app.analytics.g0_2;

import android.content.Context;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.model.api.YLService;

/**
 * Builds the point card repository through Point2Module, pulling context and service from their
 * providers on each get.
 */
public final class Point2Module_RepositoryFactory implements e_2<YLPointCardRepository> {
    public final a_2<Context> contextProvider;
    public final Point2Module module;
    public final a_2<YLService> serviceProvider;

    public Point2Module_RepositoryFactory(Point2Module point2Module, a_2<Context> provider, a_2<YLService> provider2) {
        this.module = point2Module;
        this.contextProvider = provider;
        this.serviceProvider = provider2;
    }

    @Override
    public YLPointCardRepository get() {
        return repository(this.module, this.contextProvider.get(), this.serviceProvider.get());
    }

    public static Point2Module_RepositoryFactory create(Point2Module point2Module, a_2<Context> provider, a_2<YLService> provider2) {
        return new Point2Module_RepositoryFactory(point2Module, provider, provider2);
    }

    /**
     * Module method result is passed to g0_2.o before being returned; callers of this static path
     * get the same check as get().
     */
    public static YLPointCardRepository repository(Point2Module point2Module, Context context, YLService yLService) {
        YLPointCardRepository repository = point2Module.repository(context, yLService);
        g0_2.o(repository);
        return repository;
    }
}
