package li.yapp.sdk.features.weldetor.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLWeldetorFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLWeldetorFragment_GeneratedInjector {
  /**
   * The hosting component implements this; its only job is to fill the injected fields of the
   * given stamp card fragment.
   */
  void injectYLWeldetorFragment(YLWeldetorFragment yLWeldetorFragment);
}
