/*
 * Builds YappliDataHubProxy instances for Dagger from four providers: an Android Context, a Gson,
 * a YLDefaultManager and the analytics DAO. get() resolves all four on each call and hands them to
 * newInstance(), which calls the constructor in that same order. create() only stores the
 * providers, so nothing is resolved until get() runs.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

public final class YappliDataHubProxy_Factory implements Factory<YappliDataHubProxy> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<YappliAnalyticsDataDao> daoProvider;

  public YappliDataHubProxy_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<YLDefaultManager> defaultManagerProvider,
      Provider<YappliAnalyticsDataDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public YappliDataHubProxy get() {
    // Providers are resolved left to right and a new proxy is built per call; whether the
    // dependencies themselves are shared depends on their own bindings.
    return newInstance(contextProvider.get(), gsonProvider.get(), defaultManagerProvider.get(), daoProvider.get());
  }

  public static YappliDataHubProxy_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<YLDefaultManager> defaultManagerProvider,
      Provider<YappliAnalyticsDataDao> daoProvider) {
    return new YappliDataHubProxy_Factory(contextProvider, gsonProvider, defaultManagerProvider, daoProvider);
  }

  public static YappliDataHubProxy newInstance(Context context, Gson gson,
      YLDefaultManager defaultManager, YappliAnalyticsDataDao dao) {
    return new YappliDataHubProxy(context, gson, defaultManager, dao);
  }
}
