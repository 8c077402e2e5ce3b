package li.yapp.sdk.features.webview.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.wg_2;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLPDFFragment extends YLBaseFragment implements ck.b_2 {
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
   * Double-checked locking: the volatile read avoids locking once set, and the inner check stops a
   * second creation under contention.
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
    // Gives null only until the first wrapper exists; after that, the wrapper is returned whenever
    // hasContext is true.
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
      // Built once; later calls leave the first wrapper in place.
      activityContext = new zj.i_2(super.getContext(), this);
      hasContext = wj.a_2.a(super.getContext());
    }
  }

  public void inject() {
    // Marked before injecting, so the two attach overloads together still inject only once.
    if (!injected) {
      injected = true;
      ((YLPDFFragment_GeneratedInjector) generatedComponent()).injectYLPDFFragment((YLPDFFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to an activity other than the wrapped one.
    zj.i_2 wrapper = activityContext;
    wg_2.c(
        wrapper == null || zj.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
