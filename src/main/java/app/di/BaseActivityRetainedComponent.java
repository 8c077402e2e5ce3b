package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity-retained component (ActivityRetainedComponentImpl): it hands out the activity
 * component builder and the retained lifecycle that Hilt clears when the activity finishes.
 */
public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public abstract ActivityRetainedLifecycle getDependency();

  public abstract ActivitySubcomponent createActivitySubcomponent();

  /**
   * Hilt reaches the retained lifecycle through this entry point. ActivityRetainedComponentImpl
   * backs getDependency() with a DoubleCheck, so the same instance is returned each time.
   */
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return getDependency();
  }

  /**
   * Forwards to createActivitySubcomponent(), so ActivitySubcomponent must be an
   * ActivityComponentBuilder.
   */
  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return createActivitySubcomponent();
  }
}
