/*
 * Gives YLScrollMenuFragment a Hilt component. It lazily creates a single
 * FragmentComponentManager, wraps the host context around this fragment, and injects the fragment
 * when it attaches. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory each
 * return a version wrapped around this fragment instead of the plain superclass result.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_YLScrollMenuFragment extends YLBaseFragment implements GeneratedComponentManager {
  public android.content.ContextWrapper componentContext;

  public boolean contextChecked;

  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
   * and the second null check under the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context the fragment reports none, unless the check is switched off.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper _componentContext = componentContext;
    // A component context that was already built for a different activity fails this check with
    // IllegalStateException; a null context means this is the first attach, so it passes.
    Preconditions.checkState(_componentContext == null || FragmentComponentManager.findActivity(_componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The body runs only while componentContext is null, so later attaches keep the first wrapper.
   * contextChecked is computed from the same host context at that moment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context contextBase = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextBase, this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it, so inflated views get a context tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Both onAttach overloads call this. The flag limits injection to one run per instance, and
   * because it is set before injecting, a re-entrant call does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((YLScrollMenuFragment_GeneratedInjector) generatedComponent()).injectYLScrollMenuFragment((YLScrollMenuFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory handed down by the superclass rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
