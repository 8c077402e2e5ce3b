package li.yapp.sdk.di;

import app.analytics.Preconditions;

import factory.Factory;

import dispatch.TaskDispatcher;

/**
 * Factory for the TaskDispatcher from providesIoDispatcher. It has the same type as the Default
 * and Main factories, so take care not to swap them.
 */
public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<TaskDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public TaskDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIoDispatcherFactory(module);
  }

  public static TaskDispatcher providesIoDispatcher(CoroutineModule instance) {
    TaskDispatcher dispatcher = instance.providesIoDispatcher();
    // A null dispatcher fails at this check.
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }
}
