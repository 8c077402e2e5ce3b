/*
 * Builds FirebaseCloudMessagingUseCase from four dependencies: a RuntimeChecker nested in the use
 * case class, the YLService API, the YLFirebase support object and an ActivationManager. The
 * providers are kept in fields by create() or the constructor. get() resolves all four in
 * declaration order and passes them to newInstance, which calls the constructor. Nothing is
 * cached, so every get() yields a new use case.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.support.YLFirebase;

public final class FirebaseCloudMessagingUseCase_Factory implements Factory<FirebaseCloudMessagingUseCase> {
  public final Provider<FirebaseCloudMessagingUseCase.RuntimeChecker> checkerProvider;

  public final Provider<YLService> serviceProvider;

  public final Provider<YLFirebase> firebaseProvider;

  public final Provider<ActivationManager> managerProvider;

  public FirebaseCloudMessagingUseCase_Factory(
      Provider<FirebaseCloudMessagingUseCase.RuntimeChecker> checkerProvider,
      Provider<YLService> serviceProvider, Provider<YLFirebase> firebaseProvider,
      Provider<ActivationManager> managerProvider) {
    this.checkerProvider = checkerProvider;
    this.serviceProvider = serviceProvider;
    this.firebaseProvider = firebaseProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FirebaseCloudMessagingUseCase get() {
    // If managerProvider is an ActivationManager_Factory, this call also builds a new
    // ActivationManager, with its own lazily held OkHttpClient.
    return newInstance(checkerProvider.get(), serviceProvider.get(), firebaseProvider.get(), managerProvider.get());
  }

  public static FirebaseCloudMessagingUseCase_Factory create(
      Provider<FirebaseCloudMessagingUseCase.RuntimeChecker> checkerProvider,
      Provider<YLService> serviceProvider, Provider<YLFirebase> firebaseProvider,
      Provider<ActivationManager> managerProvider) {
    return new FirebaseCloudMessagingUseCase_Factory(checkerProvider, serviceProvider, firebaseProvider, managerProvider);
  }

  public static FirebaseCloudMessagingUseCase newInstance(FirebaseCloudMessagingUseCase.RuntimeChecker checker,
      YLService service, YLFirebase firebase, ActivationManager manager) {
    return new FirebaseCloudMessagingUseCase(checker, service, firebase, manager);
  }
}
