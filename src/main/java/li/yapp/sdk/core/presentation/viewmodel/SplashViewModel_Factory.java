/*
 * Builds SplashViewModel instances for Dagger's dependency graph from seven javax.inject
 * providers, one for each constructor dependency. create() wires the providers into a new factory.
 * Each get() asks every provider for a value at that moment and passes the values to newInstance,
 * which calls the SplashViewModel constructor. Callers that already hold concrete dependencies can
 * call newInstance directly and skip the providers.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.domain.usecase.BigBangUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get() runs;
   * whether two get() calls receive the same dependency object is up to each provider.
   */
  public final Provider<BaseApplication> application;

  public final Provider<WelcomeUseCase> welcomeUseCase;

  public final Provider<BigBangUseCase> bigBangUseCase;

  public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCase;

  public final Provider<ActivationManager> activationManager;

  public final Provider<AuthenticationManager> authenticationManager;

  public final Provider<YLDefaultManager> defaultManager;

  /**
   * Stores the providers as given without calling them, so building the factory stays cheap and no
   * dependency is resolved early.
   */
  public SplashViewModel_Factory(Provider<BaseApplication> application,
      Provider<WelcomeUseCase> welcomeUseCase, Provider<BigBangUseCase> bigBangUseCase,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCase,
      Provider<ActivationManager> activationManager,
      Provider<AuthenticationManager> authenticationManager,
      Provider<YLDefaultManager> defaultManager) {
    this.application = application;
    this.welcomeUseCase = welcomeUseCase;
    this.bigBangUseCase = bigBangUseCase;
    this.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
    this.activationManager = activationManager;
    this.authenticationManager = authenticationManager;
    this.defaultManager = defaultManager;
  }

  @Override
  public SplashViewModel get() {
    // Every get() builds a new SplashViewModel and calls each provider once; the argument order
    // here must match the newInstance and constructor parameter order.
    return newInstance(application.get(), welcomeUseCase.get(), bigBangUseCase.get(), firebaseCloudMessagingUseCase.get(), activationManager.get(), authenticationManager.get(), defaultManager.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and returns a new factory on every
   * call.
   */
  public static SplashViewModel_Factory create(Provider<BaseApplication> application,
      Provider<WelcomeUseCase> welcomeUseCase, Provider<BigBangUseCase> bigBangUseCase,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCase,
      Provider<ActivationManager> activationManager,
      Provider<AuthenticationManager> authenticationManager,
      Provider<YLDefaultManager> defaultManager) {
    return new SplashViewModel_Factory(application, welcomeUseCase, bigBangUseCase, firebaseCloudMessagingUseCase, activationManager, authenticationManager, defaultManager);
  }

  public static SplashViewModel newInstance(BaseApplication application, WelcomeUseCase welcomeUseCase,
      BigBangUseCase bigBangUseCase, FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase,
      ActivationManager activationManager, AuthenticationManager authenticationManager,
      YLDefaultManager defaultManager) {
    // The seven dependencies pass straight through in the order received, with no null checks
    // here.
    return new SplashViewModel(application, welcomeUseCase, bigBangUseCase, firebaseCloudMessagingUseCase, activationManager, authenticationManager, defaultManager);
  }
}
