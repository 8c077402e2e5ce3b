package li.yapp.sdk.features.notification.presentaion.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLNotificationFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLNotificationFragment_GeneratedInjector {
  /**
   * This is the one method the component implements to fill the fragment's injected members.
   */
  void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment);
}
