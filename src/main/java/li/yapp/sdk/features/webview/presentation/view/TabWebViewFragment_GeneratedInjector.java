package li.yapp.sdk.features.webview.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for TabWebViewFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface TabWebViewFragment_GeneratedInjector {
  /**
   * The hosting component implements this; its only job is to fill the injected fields of the
   * given fragment.
   */
  void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment);
}
