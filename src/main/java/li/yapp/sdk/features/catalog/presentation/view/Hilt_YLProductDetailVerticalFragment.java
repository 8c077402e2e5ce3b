/*
 * Hilt base class for YLProductDetailVerticalFragment. On attach it wraps the host context once in
 * a component-aware ContextWrapper, then injects the fragment's members once through a component
 * manager that is built lazily under a lock. getContext and the layout inflater hand out that
 * wrapper, and the default ViewModel factory is routed through Hilt. Both onAttach overloads call
 * ensureComponentContext before inject, so the wrapper exists before the component is used.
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

public abstract class Hilt_YLProductDetailVerticalFragment extends YLBaseFragment implements
    GeneratedComponentManager {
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
    // Before the first attach the flag is still false, so this returns null rather than wrapping a
    // null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public void inject() {
    // The flag is set before the injector runs, so a second onAttach, or a failed first injection,
    // never injects again.
    if (injected == false) {
      injected = true;
      ((YLProductDetailVerticalFragment_GeneratedInjector) generatedComponent()).injectYLProductDetailVerticalFragment((YLProductDetailVerticalFragment) this);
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
    // Once a wrapper exists it stays bound to the first activity, so attaching to a different
    // activity fails here instead of reusing the old wrapper.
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
    // Views inflated through this inflater get the wrapped context, so they resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Runs only while no wrapper exists, so later attaches keep the first wrapper and the flag
      // value read here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManagerInternal() {
    // The volatile read skips the lock once the manager is set; the second check inside the lock
    // stops two threads from each creating a manager.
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
