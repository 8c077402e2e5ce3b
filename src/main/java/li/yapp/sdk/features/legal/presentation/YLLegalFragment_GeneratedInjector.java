package li.yapp.sdk.features.legal.presentation;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLLegalFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLLegalFragment_GeneratedInjector {
  /**
   * Runs at most once per fragment, because inject() sets its flag before calling.
   */
  void injectYLLegalFragment(YLLegalFragment yLLegalFragment);
}
