package li.yapp.sdk.features.news.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLDrasaTraActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLDrasaTraActivity_GeneratedInjector {
  /**
   * Runs at most once per activity, because inject() sets its flag before calling.
   */
  void injectYLDrasaTraActivity(YLDrasaTraActivity yLDrasaTraActivity);
}
