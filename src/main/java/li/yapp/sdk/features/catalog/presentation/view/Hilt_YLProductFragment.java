/*
 * Hilt base class for YLProductFragment. On attach it builds a component-aware ContextWrapper
 * around the host context once, then injects members once through a component manager created
 * lazily under componentManagerLock. getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or through Hilt. Each onAttach overload calls
 * ensureComponentContext before inject, so the wrapper is ready before the component is reached.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

public abstract class Hilt_YLProductFragment extends YLBaseFragment implements GeneratedComponentManager {
  /**
   * The component manager, created lazily under {@link #componentManagerLock}.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  /**
   * The context wrapper returned by {@link #getContext()}.
   */
  public ContextWrapper componentContext;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper even after the fragment's own
   * context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Whether the members have already been injected.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // The flag stays false until first attach, so before then this returns null instead of
    // wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public void inject() {
    // The flag is set before the injector call, so repeated attaches, or a failed first injection,
    // never inject twice.
    if (injected == false) {
      injected = true;
      ((YLProductFragment_GeneratedInjector) generatedComponent()).injectYLProductFragment((YLProductFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper stays tied to the first activity, so a later attach to a different activity
    // fails this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context and so can resolve this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Only the first call sets the wrapper and reads the flag; later calls leave both unchanged.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManagerInternal() {
    // The volatile fast path avoids locking once the manager is set; the re-check under the lock
    // stops two threads from both creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final Object componentManagerLock = new Object();
}
