/*
 * Base class that hooks YLVideoFragment into Hilt. It lazily creates one FragmentComponentManager
 * per fragment and wraps the fragment's context and layout inflater so lookups reach the
 * fragment's component. It also injects the fragment's fields when the fragment is attached. Both
 * onAttach overloads run initializeContext before inject, so the wrapper exists before the
 * component is queried. The injected flag limits field injection to one run even if attach happens
 * more than once.
 */
package li.yapp.sdk.features.video.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLVideoFragment extends YLBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in getComponentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads that both saw null from creating two
    // managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public android.content.ContextWrapper contextWrapper;

  /**
   * When set, getContext() returns the wrapper even while the host context is null.
   */
  public boolean needsContextWrapper;

  @Override
  public Context getContext() {
    // Returns null while the host context is gone, unless needsContextWrapper was set. Otherwise
    // it hands out the component-aware wrapper, building it first if needed.
    if (super.getContext() == null && !needsContextWrapper) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  public final void initializeContext() {
    // Runs only once. Later calls see a non-null wrapper and return, so needsContextWrapper keeps
    // the value computed at first attach. When the get-context fix is disabled, that value is true
    // and getContext keeps returning the wrapper after detach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested by this fragment can be created through
    // Hilt, with the plain factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be reattached to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper so views inflated for this fragment can reach the
    // fragment's component.
    LayoutInflater injectedLayoutInflater = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    return injectedLayoutInflater;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a second attach skips injection.
      injected = true;
      ((YLVideoFragment_GeneratedInjector) this.generatedComponent())
          .injectYLVideoFragment((YLVideoFragment) this);
    }
  }
}
