package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLHomeVerticalFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLHomeVerticalFragment_GeneratedInjector {
  /**
   * The Hilt base class calls this to fill the injected members of YLHomeVerticalFragment.
   */
  void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment);
}
