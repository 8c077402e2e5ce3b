package app.di;

import android.app.Activity;

/**
 * Pairs the app component with the view-model component for one activity; the activity field
 * starts null and is set later by whoever holds this.
 */
public final class ActivitySubcomponent {
  public Activity activity;

  public final YappliAppComponent component;

  public final ViewModelComponent viewModelComponent;

  public ActivitySubcomponent(YappliAppComponent yappliAppComponent, ViewModelComponent viewModelComponent) {
    this.component = yappliAppComponent;
    this.viewModelComponent = viewModelComponent;
  }
}
