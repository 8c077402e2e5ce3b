package li.yapp.sdk.di;

import app.analytics.Preconditions;

import factory.Factory;

import dispatch.TaskDispatcher;

/**
 * Factory for the TaskDispatcher from providesDefaultDispatcher. The Io and Main factories have
 * the same type, so the method called is what tells them apart.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory implements Factory<TaskDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public TaskDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvidesDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static TaskDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    TaskDispatcher dispatcher = instance.providesDefaultDispatcher();
    // A null dispatcher fails at this check.
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }
}
