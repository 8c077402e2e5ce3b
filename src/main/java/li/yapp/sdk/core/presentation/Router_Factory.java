package li.yapp.sdk.core.presentation;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds Router from a Gson instance and a CoroutineScope, resolving both on every get() call. The
 * Router receives whatever Gson configuration the provider supplies.
 */
public final class Router_Factory implements Factory<Router> {
  public final Provider<Gson> gsonProvider;

  public final Provider<CoroutineScope> navigatorProvider;

  public Router_Factory(Provider<Gson> gsonProvider, Provider<CoroutineScope> navigatorProvider) {
    this.gsonProvider = gsonProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Router get() {
    // Gson is resolved before the CoroutineScope, in constructor order.
    return newInstance(gsonProvider.get(), navigatorProvider.get());
  }

  public static Router_Factory create(Provider<Gson> gsonProvider,
      Provider<CoroutineScope> navigatorProvider) {
    return new Router_Factory(gsonProvider, navigatorProvider);
  }

  public static Router newInstance(Gson gson, CoroutineScope navigator) {
    return new Router(gson, navigator);
  }
}
