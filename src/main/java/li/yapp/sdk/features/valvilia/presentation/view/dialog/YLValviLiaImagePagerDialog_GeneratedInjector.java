package li.yapp.sdk.features.valvilia.presentation.view.dialog;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLValviLiaImagePagerDialog: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLValviLiaImagePagerDialog_GeneratedInjector {
  void injectYLValviLiaImagePagerDialog(YLValviLiaImagePagerDialog yLValviLiaImagePagerDialog);
}
