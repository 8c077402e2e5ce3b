package li.yapp.sdk.features.favorite.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLFavoriteFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLFavoriteFragment_GeneratedInjector {
  /**
   * The fragment's injected members stay unset until this is called on it.
   */
  void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment);
}
