/*
 * Exposes the boolean from AtomViewModel_HiltModules.KeyModule.provide through Dagger's Factory.
 * create returns the one factory held in InstanceHolder, and get calls provide again on each
 * request, boxing the result.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import dagger.internal.Factory;

public final class AtomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AtomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AtomViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final AtomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AtomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
