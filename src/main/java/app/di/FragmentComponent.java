package app.di;

/**
 * Fragment-level component tied to one activity injector and view-model scope; fragmentHost starts
 * null.
 */
public final class FragmentComponent  {
  public final YappliAppComponent component;

  public final ViewModelComponent scope;

  public final ActivityInjector activityInjector;

    public j5.p_2 fragmentHost;

  public FragmentComponent(YappliAppComponent component, ViewModelComponent scope,
      ActivityInjector activityInjector) {
    this.component = component;
    this.scope = scope;
    this.activityInjector = activityInjector;
  }

}
