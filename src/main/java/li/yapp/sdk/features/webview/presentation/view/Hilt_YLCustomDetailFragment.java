/*
 * Base fragment that connects YLCustomDetailFragment to dependency injection. Both onAttach
 * overloads wrap the base context once through ensureContext and then inject members once through
 * the component. lazyComponentManager creates that component on first use under a lock. getContext
 * and inflated layouts use the wrapped context, and view models get their factory through the
 * component.
 */
package li.yapp.sdk.features.webview.presentation.view;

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

public abstract class Hilt_YLCustomDetailFragment extends YLBaseFragment implements GeneratedComponentManager {
  /**
   * Created once by ensureContext and handed out by getContext.
   */
  public android.content.ContextWrapper activityContext;

  /**
   * When true, getContext still returns the wrapper after the base context becomes null.
   */
  public boolean hasContext;

  /**
   * Volatile, so the unlocked first check in lazyComponentManager sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  public boolean injected = false;

  /**
   * Get the generated component manager.
   */
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates a new component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: later calls skip synchronization, and racing first calls build only
    // one manager.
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
    // Null is returned only if there is no base context and the wrapper is not to be kept.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContext();
    return activityContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a wrapper of the inflater's context that can reach
    // the component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext is set before it is wrapped.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (activityContext == null) {
      activityContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLCustomDetailFragment_GeneratedInjector) generatedComponent()).injectYLCustomDetailFragment((YLCustomDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = activityContext;
    // Fails if the fragment is re-attached to another activity, since the stored wrapper belongs
    // to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
