/*
 * Hands out the application CoroutineScope through get, which routes to the static provider so
 * both paths share the same null check.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for the CoroutineScope returned by provideApplicationCoroutineScope. It takes no inputs
 * beyond the module.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final CoroutineModule module;

  public CoroutineModule_ProvideApplicationCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each call asks the module afresh; whether the same scope comes back depends on
    // CoroutineModule, not on this factory.
    return provideApplicationCoroutineScope(module);
  }

  public static CoroutineModule_ProvideApplicationCoroutineScopeFactory create(
      CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideApplicationCoroutineScope(
      CoroutineModule instance) {
    CoroutineScope scope = instance.provideApplicationCoroutineScope();
    // Rejects a null scope with a NullPointerException.
    Preconditions.checkNotNull(scope);
    return scope;
  }
}
