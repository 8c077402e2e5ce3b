/*
 * A Dagger factory that turns the Application from its provider into a BaseApplication via
 * ApplicationModule.customApplication. get reads the provider every time it is called and forwards
 * to the static customApplication method. create builds the factory just as the constructor does,
 * and the static method can be called on its own when an Application is already available.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;

public final class ApplicationModule_CustomApplicationFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_CustomApplicationFactory(ApplicationModule module,
                                                    Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseApplication get() {
    return customApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_CustomApplicationFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_CustomApplicationFactory(module, applicationProvider);
  }

  public static BaseApplication customApplication(ApplicationModule instance,
      Application application) {
    // Turning the Application into a BaseApplication happens entirely inside the module method.
    // This factory only supplies the argument.
    BaseApplication customApplication = instance.customApplication(application);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(customApplication);
    return customApplication;
  }
}
