/*
 * Builder for activity components. activity() stores the activity and returns this for chaining.
 * build() creates an ActivityInjector bound to that activity and to the app and retained
 * components given at construction.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import li.yapp.sdk.di.ActivityModule;

public final class ActivitySubcomponent implements ActivityComponentBuilder {
  public Activity activity;

  public final YappliAppComponent component;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivitySubcomponent(YappliAppComponent yappliAppComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.component = yappliAppComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivitySubcomponent activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Each build gets a new ActivityModule. If activity() was never called, the injector receives
    // null and fails on its first FragmentActivity lookup.
    return new ActivityInjector(component, activityRetainedComponent, new ActivityModule(), activity);
  }
}
