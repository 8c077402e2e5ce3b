/*
 * A Dagger factory for Gson. get and the static provideGson both obtain the instance from
 * ApplicationModule and reject a null result. create is equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideGsonFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    // How the Gson instance is configured is decided by the module. This method only delegates and
    // checks for null.
    Gson gson = instance.provideGson();
    // The Gson value passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
