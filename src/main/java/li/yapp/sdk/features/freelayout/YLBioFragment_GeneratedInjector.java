package li.yapp.sdk.features.freelayout;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLBioFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLBioFragment_GeneratedInjector {
  void injectYLBioFragment(YLBioFragment yLBioFragment);
}
