/*
 * Builds AuthenticationManager objects for Dagger. Each get() reads a Context from the stored
 * provider and passes it to the constructor through newInstance.
 */
package li.yapp.sdk.features.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  public final Provider<Context> contextProvider;

  public AuthenticationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * This only wraps the provider and does not request a Context yet.
   */
  public static AuthenticationManager_Factory create(Provider<Context> contextProvider) {
    return new AuthenticationManager_Factory(contextProvider);
  }

  public static AuthenticationManager newInstance(Context context) {
    return new AuthenticationManager(context);
  }
}
