package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLShopFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLShopFragment_GeneratedInjector {
  /**
   * Hilt's base class calls this when the fragment attaches, to fill its injected fields.
   */
  void injectYLShopFragment(YLShopFragment yLShopFragment);
}
