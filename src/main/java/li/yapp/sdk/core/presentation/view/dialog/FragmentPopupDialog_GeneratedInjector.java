package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for FragmentPopupDialog: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface FragmentPopupDialog_GeneratedInjector {
  /**
   * Fills the injected fields of the given instance; the Hilt base class calls it.
   */
  void injectFragmentPopupDialog(FragmentPopupDialog fragmentPopupDialog);
}
