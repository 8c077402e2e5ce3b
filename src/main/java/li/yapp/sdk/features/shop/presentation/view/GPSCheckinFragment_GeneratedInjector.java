package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for GPSCheckinFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface GPSCheckinFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given fragment. The Hilt base class calls it.
   */
  void injectGPSCheckinFragment(GPSCheckinFragment gPSCheckinFragment);
}
