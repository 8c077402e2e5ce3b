package li.yapp.sdk.features.freelayout.view.dialog;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLFreeLayoutDialog: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLFreeLayoutDialog_GeneratedInjector {
  void injectYLFreeLayoutDialog(YLFreeLayoutDialog yLFreeLayoutDialog);
}
