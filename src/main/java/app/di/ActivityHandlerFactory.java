package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Holds the app and view-model components handed in by the activity registry; it keeps no other
 * state.
 */
public final class ActivityHandlerFactory implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final YappliAppComponent component;

  public final app.di.ViewModelComponent viewModelComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ActivityHandlerFactory(YappliAppComponent yappliAppComponent, app.di.ViewModelComponent viewModelComponent) {
    this.component = yappliAppComponent;
    this.viewModelComponent = viewModelComponent;
  }

  @Override
  public ActivityHandlerFactory savedStateHandle(SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;
    return this;
  }

  @Override
  public ActivityHandlerFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ViewModelComponent2(component, viewModelComponent);
  }
}
