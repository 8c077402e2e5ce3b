/*
 * Supplies the FirebaseCloudMessagingUseCase.RuntimeChecker from RuntimeConfigModule, built from a
 * Context. get resolves the Context from its provider and passes it to the static
 * provideRuntimeChecker, which calls the module and rejects null. Code that already holds a
 * Context can call that static method directly.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;

public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory implements Factory<FirebaseCloudMessagingUseCase.RuntimeChecker> {
  public final RuntimeConfigModule module;

  public final Provider<Context> contextProvider;

  public RuntimeConfigModule_ProvideRuntimeCheckerFactory(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCloudMessagingUseCase.RuntimeChecker get() {
    // A fresh Context lookup and a fresh module call happen on every get; nothing is cached here.
    return provideRuntimeChecker(module, contextProvider.get());
  }

  public static RuntimeConfigModule_ProvideRuntimeCheckerFactory create(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    return new RuntimeConfigModule_ProvideRuntimeCheckerFactory(module, contextProvider);
  }

  public static FirebaseCloudMessagingUseCase.RuntimeChecker provideRuntimeChecker(
      RuntimeConfigModule instance, Context context) {
    FirebaseCloudMessagingUseCase.RuntimeChecker checker = instance.provideRuntimeChecker(context);
    Preconditions.checkNotNull(checker);
    return checker;
  }
}
