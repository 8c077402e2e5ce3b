/*
 * Exposes the constant true from YappliReviewDialogViewModel_HiltModules.KeyModule as a Dagger
 * Factory<Boolean>; get() boxes the result of the static provide() on each call.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.Factory;

public final class YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class creates a single shared instance on first use, which is enough
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YappliReviewDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
