package li.yapp.sdk.features.notification.presentaion.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLNotificationDialogFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLNotificationDialogFragment_GeneratedInjector {
  /**
   * This is the only method the component implements. If the fragment class is renamed, rename it
   * here too.
   */
  void injectYLNotificationDialogFragment(YLNotificationDialogFragment yLNotificationDialogFragment);
}
