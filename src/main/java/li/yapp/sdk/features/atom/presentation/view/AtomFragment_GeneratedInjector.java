package li.yapp.sdk.features.atom.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for AtomFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface AtomFragment_GeneratedInjector {
  /**
   * Fills the injected members of the given fragment, which must already be constructed.
   */
  void injectAtomFragment(AtomFragment atomFragment);
}
