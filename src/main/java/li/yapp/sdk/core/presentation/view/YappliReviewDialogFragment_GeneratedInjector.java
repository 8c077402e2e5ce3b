package li.yapp.sdk.core.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YappliReviewDialogFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YappliReviewDialogFragment_GeneratedInjector {
  /**
   * Fills every injected field of the given dialog fragment; the Hilt base class calls it, not app
   * code.
   */
  void injectYappliReviewDialogFragment(YappliReviewDialogFragment yappliReviewDialogFragment);
}
