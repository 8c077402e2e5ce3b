/*
 * Builder for fragment components. fragment() records the host fragment and returns this. build()
 * creates a FragmentComponentImpl from that fragment plus the app, retained and activity
 * components given at construction.
 */
package app.di;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.di.FragmentModule;

public final class FragmentComponent implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final YappliAppComponent component;

  public final ActivityRetainedComponentImpl scope;

  public final ActivityInjector activityInjector;

    public Fragment fragmentHost;

  public FragmentComponent(YappliAppComponent component, ActivityRetainedComponentImpl scope,
      ActivityInjector activityInjector) {
    this.component = component;
    this.scope = scope;
    this.activityInjector = activityInjector;
  }

  @Override
  public FragmentComponent fragment(Fragment fragment) {
    this.fragmentHost = fragment;
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    // A fresh FragmentModule is created per build. If fragment() was not called first, a null host
    // is passed on.
    return new FragmentComponentImpl(component, scope, activityInjector, new FragmentModule(), fragmentHost);
  }

}
