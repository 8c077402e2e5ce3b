package li.yapp.sdk.features.webview.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.wg_2;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLCustomDetailFragment extends YLBaseFragment implements ck.b_2 {
  public zj.i_2 activityContext;

  public boolean hasContext;

  public volatile zj.f_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  /**
   * Get the generated component manager.
   */
  public ck.b_2 componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates a new component manager.
   */
  public zj.f_2 createComponentManager() {
    return new zj.f_2(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking on a volatile field: only one thread creates the manager, and later
   * calls avoid taking the lock.
   */
  public final zj.f_2 lazyComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Null only before any context has been made; once the wrapper exists and hasContext is true,
    // it is returned even with no attached host.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContext();
    return activityContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(new zj.i_2(superLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (activityContext == null) {
      // Created only on the first call, so later attaches keep the original wrapper.
      activityContext = new zj.i_2(super.getContext(), this);
      hasContext = wj.a_2.a(super.getContext());
    }
  }

  public void inject() {
    // Set before injecting, so either onAttach overload can run without injecting the fields a
    // second time.
    if (!injected) {
      injected = true;
      ((YLCustomDetailFragment_GeneratedInjector) generatedComponent()).injectYLCustomDetailFragment((YLCustomDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching with a different activity than the one wrapped trips this check.
    zj.i_2 wrapper = activityContext;
    wg_2.c(
        wrapper == null || zj.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
