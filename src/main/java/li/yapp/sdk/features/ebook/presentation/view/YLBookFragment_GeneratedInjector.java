package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLBookFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLBookFragment_GeneratedInjector {
  /**
   * The fragment's injected members stay unset until this is called on it.
   */
  void injectYLBookFragment(YLBookFragment yLBookFragment);
}
