package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for Form2Fragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface Form2Fragment_GeneratedInjector {
  /**
   * Called by the Hilt base class to fill Form2Fragment's injected members.
   */
  void injectForm2Fragment(Form2Fragment form2Fragment);
}
