package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLValviLiaDetailFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLValviLiaDetailFragment_GeneratedInjector {
  /**
   * Hilt calls this from onAttach; the injected fields are unset before then.
   */
  void injectYLValviLiaDetailFragment(YLValviLiaDetailFragment yLValviLiaDetailFragment);
}
