package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLPhotoAssetFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLPhotoAssetFragment_GeneratedInjector {
  /**
   * This is the one method the component implements to inject this fragment.
   */
  void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment);
}
