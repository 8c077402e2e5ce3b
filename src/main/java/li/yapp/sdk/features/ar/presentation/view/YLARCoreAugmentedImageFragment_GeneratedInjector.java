package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLARCoreAugmentedImageFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLARCoreAugmentedImageFragment_GeneratedInjector {
  /**
   * The Hilt base class calls this to fill the injected members of YLARCoreAugmentedImageFragment.
   */
  void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment);
}
