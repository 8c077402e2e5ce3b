package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.app.Application;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.BaseApplication;

/**
 * Builds a BaseApplication from the Application supplied by applicationProvider, through
 * ApplicationModule.
 */
public final class ApplicationModule_CustomApplicationFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Application> applicationProvider;

  public ApplicationModule_CustomApplicationFactory(ApplicationModule module,
                                                    a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseApplication get() {
    // applicationProvider is queried on each get call, and nothing is cached here.
    return customApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_CustomApplicationFactory create(ApplicationModule module,
      a_2<Application> applicationProvider) {
    return new ApplicationModule_CustomApplicationFactory(module, applicationProvider);
  }

  /**
   * Static form of the creation step, shared with get.
   */
  public static BaseApplication customApplication(ApplicationModule instance,
      Application application) {
    BaseApplication customApplication = instance.customApplication(application);
    // The result passes through g0_2.o before it is returned.
    g0_2.o(customApplication);
    return customApplication;
  }
}
