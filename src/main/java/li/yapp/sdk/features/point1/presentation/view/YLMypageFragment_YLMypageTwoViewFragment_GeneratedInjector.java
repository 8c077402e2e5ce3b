package li.yapp.sdk.features.point1.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLMypageFragment.YLMypageTwoViewFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLMypageFragment_YLMypageTwoViewFragment_GeneratedInjector {
  /**
   * Implemented by the component hosting the fragment, and called with that fragment to fill its
   * injected members.
   */
  void injectYLMypageFragment_YLMypageTwoViewFragment(YLMypageFragment.YLMypageTwoViewFragment yLMypageTwoViewFragment);
}
