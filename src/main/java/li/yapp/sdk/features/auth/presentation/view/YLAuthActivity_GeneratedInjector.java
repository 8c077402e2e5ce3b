package li.yapp.sdk.features.auth.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLAuthActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLAuthActivity_GeneratedInjector {
  /**
   * inject() calls this once per activity, after casting the activity component to this interface.
   */
  void injectYLAuthActivity(YLAuthActivity yLAuthActivity);
}
