package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLPhotoFrameActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLPhotoFrameActivity_GeneratedInjector {
  /**
   * The component implements this single method to inject the activity's members.
   */
  void injectYLPhotoFrameActivity(YLPhotoFrameActivity yLPhotoFrameActivity);
}
