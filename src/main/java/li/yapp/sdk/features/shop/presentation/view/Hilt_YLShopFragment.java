/*
 * Base class for YLShopFragment, built on YLBaseFragment, that hooks injection into attachment.
 * Each onAttach overload calls ensureContext to build a ContextWrapper through
 * FragmentComponentManager, then inject(). inject() casts the lazily created component to
 * YLShopFragment_GeneratedInjector and fills the fragment once, guarded by the injected flag.
 * getContext returns the wrapper, the layout inflater is cloned around a fragment-bound wrapper,
 * and the default ViewModel factory is replaced by Hilt's.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLShopFragment extends YLBaseFragment implements GeneratedComponentManager {
  /**
   * Built on first attach by ensureContext. It stays set afterwards and is returned by getContext.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps handing out the wrapper after the base fragment has lost its
   * context.
   */
  public boolean contextRetained;

  /**
   * Volatile so the double-checked read in retrieveComponentManager is safe to do without holding
   * componentLock.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so field injection happens once, even though both onAttach paths call it.
   */
  public boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return retrieveComponentManager();
  }

  public final FragmentComponentManager retrieveComponentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _contextWrapper = contextWrapper;
    // Rejects attaching an already-wrapped fragment to a different activity. The check passes only
    // when no wrapper exists yet or the wrapper resolves to the same activity.
    Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(_contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper, so it reflects the flag at first attach only.
      contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set first, so any re-entry or later call skips the injector.
      injected = true;
      ((YLShopFragment_GeneratedInjector) generatedComponent()).injectYLShopFragment((YLShopFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return retrieveComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. This returns null unless contextRetained
    // is true, in which case the existing wrapper comes back.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default factory, so injectable view models
    // resolve through the fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
