package app.di;

/**
 * Holds the app and view-model components handed in by the activity registry; it keeps no other
 * state.
 */
public final class ActivityHandlerFactory implements xj.a_2 {
  public final YappliAppComponent component;

  public final ViewModelComponent viewModelComponent;

  public ActivityHandlerFactory(YappliAppComponent yappliAppComponent, ViewModelComponent viewModelComponent) {
    this.component = yappliAppComponent;
    this.viewModelComponent = viewModelComponent;
  }
}
