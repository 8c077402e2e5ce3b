package li.yapp.sdk.features.point2.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLPointCardFullScreenActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLPointCardFullScreenActivity_GeneratedInjector {
  /**
   * Implemented by the hosting component; fills the injected fields of the given activity.
   */
  void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity yLPointCardFullScreenActivity);
}
