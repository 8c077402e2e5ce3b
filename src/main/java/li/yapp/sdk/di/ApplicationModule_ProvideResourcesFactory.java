/*
 * A Dagger factory for Android Resources. get takes a Context from the provider on each call and
 * passes it to the static provideResources method, which delegates to
 * ApplicationModule.provideResources and rejects a null result. create is equivalent to the
 * constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideResourcesFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
                                                   Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ApplicationModule instance, Context context) {
    // The Context from the provider is the only input handed to the module. A null result is
    // rejected by the check below instead of reaching the caller.
    Resources resources = instance.provideResources(context);
    // The Resources value passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
