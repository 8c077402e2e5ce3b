/*
 * Base class for YLCouponDetailFragment that ties dependency injection to the fragment lifecycle.
 * Both onAttach overloads first build a wrapped component context and then inject the fragment
 * through the component held by a lazily created FragmentComponentManager. getContext, the layout
 * inflater and the default ViewModel factory all go through that component, so views and view
 * models see the same graph. The injected flag and the cached componentContext keep repeated
 * attaches from redoing this work.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_YLCouponDetailFragment extends YLBaseFragment implements GeneratedComponentManager {
  // The FragmentComponentManager for this fragment.
  public volatile FragmentComponentManager componentManager;

  // The lock for the componentManager variable. This is used to make sure the getter logic of
  // componentManager is thread-safe.
  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so injection happens at most once per instance, since both onAttach overloads
   * may run.
   */
  public boolean injected = false;

  /**
   * When true, getContext keeps returning the wrapper even after the base fragment context becomes
   * null.
   */
  public boolean hasHiltContextWrapper;

  public ContextWrapper componentContext;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  /**
   * Returns the {@link FragmentComponentManager} managed by this fragment, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // inner check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   *
   * @return A new {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContextWrapper) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a wrapper already exists for a different Activity, since the cached context and the
    // injected members belong to the first one.
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // super.getContext() is non-null here on first use. onAttach calls this after
      // super.onAttach, and getContext returns null before reaching it otherwise.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called in onAttach to inject the fragment.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs. The cast below ties this base to
      // YLCouponDetailFragment, so any other subclass fails with ClassCastException.
      injected = true;
      ((YLCouponDetailFragment_GeneratedInjector) generatedComponent()).injectYLCouponDetailFragment((YLCouponDetailFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Return a clone of the base inflater with a context wrapper around the original
    // inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
