package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLPdfJsReaderActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLPdfJsReaderActivity_GeneratedInjector {
  /**
   * Called from Hilt_YLPdfJsReaderActivity.inject, at most once per activity because of its
   * injected flag.
   */
  void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity yLPdfJsReaderActivity);
}
