package li.yapp.sdk.di;

import app.analytics.Preconditions;

import factory.Factory;

import dispatch.TaskDispatcher;

/**
 * Factory for the TaskDispatcher from providesMainDispatcher. It has the same type as the Default
 * and Io factories, so the method name is what selects it.
 */
public final class CoroutineModule_ProvidesMainDispatcherFactory implements Factory<TaskDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public TaskDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutineModule_ProvidesMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesMainDispatcherFactory(module);
  }

  public static TaskDispatcher providesMainDispatcher(CoroutineModule instance) {
    TaskDispatcher dispatcher = instance.providesMainDispatcher();
    // A null dispatcher fails at this check.
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }
}
