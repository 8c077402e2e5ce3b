package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLPhotoFrameFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLPhotoFrameFragment_GeneratedInjector {
  /**
   * This is the only method the component implements to inject this fragment.
   */
  void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment);
}
