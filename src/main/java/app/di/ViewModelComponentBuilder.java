package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (ViewModelComponent) that Hilt's
 * ActivityRetainedComponentManager keeps in a ViewModel of each activity.
 */
public final class ViewModelComponentBuilder implements ActivityRetainedComponentBuilder {
  public final YappliAppComponent component;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ViewModelComponentBuilder(YappliAppComponent component) {
    this.component = component;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ViewModelComponent(component);
  }
}
