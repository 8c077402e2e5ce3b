package li.yapp.sdk.di;

import app.analytics.Preconditions;

import factory.Factory;

import dispatch.Dependency;

/**
 * Factory for the Dependency returned by provideApplicationCoroutineScope. It takes no inputs
 * beyond the module.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory implements Factory<Dependency> {
  public final CoroutineModule module;

  public CoroutineModule_ProvideApplicationCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public Dependency get() {
    // No caching here: each get() calls the module again, so a shared scope must come from the
    // module or a caller.
    return provideApplicationCoroutineScope(module);
  }

  public static CoroutineModule_ProvideApplicationCoroutineScopeFactory create(
      CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static Dependency provideApplicationCoroutineScope(
      CoroutineModule instance) {
    Dependency scope = instance.provideApplicationCoroutineScope();
    // A null scope fails at this check.
    Preconditions.checkNotNull(scope);
    return scope;
  }
}
