package li.yapp.sdk.di.preview;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for ForPreviewHiltFragmentActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface ForPreviewHiltFragmentActivity_GeneratedInjector {
  /**
   * Called by the Hilt base class; the activity declares no injected fields, so nothing is set.
   */
  void injectForPreviewHiltFragmentActivity(ForPreviewHiltFragmentActivity forPreviewHiltFragmentActivity);
}
