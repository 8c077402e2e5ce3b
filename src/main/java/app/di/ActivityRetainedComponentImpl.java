/*
 * Holds objects that outlive a single activity instance: a retained lifecycle and a YLMainUseCase.
 * Each is created on first get() and then reused, and every activity builder handed out shares
 * them.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

/**
 * View-model-scoped component; each provider is wrapped by DoubleCheck.provider, the same wrapping used for
 * the activity providers.
 */
public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
  public final ActivityRetainedComponentImpl self = this;

  public final YappliAppComponent component;

  public Provider<ActivityRetainedLifecycle> dependencyProvider;

  public Provider<YLMainUseCase> useCaseProvider;

  public ActivityRetainedComponentImpl(YappliAppComponent component) {
    this.component = component;

    // getDependency returns this same RetainedLifecycleImpl for the whole life of the component.
    this.dependencyProvider = DoubleCheck.provider(new UseCaseProvider<>(component, 0));
    // The use case wraps a new PermissionRepository around the app component's data source,
    // created once here.
    this.useCaseProvider = DoubleCheck.provider(new UseCaseProvider<>(component, 1));

  }

  @Override
  public final ActivityRetainedLifecycle getDependency() {
    return dependencyProvider.get();
  }

  @Override
  public final ActivitySubcomponent createActivitySubcomponent() {
    // A new builder on each call; every activity built from it shares this retained component.
    return new ActivitySubcomponent(component, self);
  }

  @SuppressWarnings("unchecked")
  public static final class UseCaseProvider<T> implements Provider<T> {

    public final YappliAppComponent component;

    public final int id;

     public UseCaseProvider(YappliAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public final T get() {
      // Id 0 yields the lifecycle and id 1 the use case; any other id throws AssertionError when
      // get() runs.
      switch (id) {
        case 0:  {

        return (T) new RetainedLifecycleImpl();
        }
        case 1:  {

        return (T) new YLMainUseCase(new PermissionRepository(component.permissionDataStoreDataSourceProvider.get()));
        }
        default: throw new AssertionError(id);
      }
    }
  }
}
