package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeEntryPoint;
import li.yapp.sdk.di.ApplicationEntryPoint;

/**
 * Base of the singleton component (YappliAppComponent): the entry points the app and Hilt's
 * managers read from the application's component, and the injectors of the application and the
 * geofence receiver.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent,
    ApplicationEntryPoint,
    YappliThemeEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_GeneratedInjector,
    li.yapp.YappliApplication_GeneratedInjector {

  /**
   * Builds the component kept per activity across configuration changes (ActivityRetainedComponentImpl).
   */
  public abstract ActivityRetainedComponentBuilderImpl activityRetainedComponentBuilder();

  /**
   * Forwards to activityRetainedComponentBuilder(), so the subclass supplies only the concrete
   * builder type.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return activityRetainedComponentBuilder();
  }

  /**
   * No module adds a DisableFragmentGetContextFix flag, so the set is empty.
   */
  public abstract Set emptySet();

  /**
   * The unchecked cast holds only while every element is a Boolean. An empty set has none to read.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return emptySet();
  }

  /**
   * Redeclared abstract with the narrower app.di.ServiceComponentBuilder return type, which the
   * subclass must return.
   */
  @Override
  public abstract ServiceComponentBuilder serviceComponentBuilder();
}
