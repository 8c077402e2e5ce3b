/*
 * Base fragment that hooks YLPrDetailFragment into Hilt. On either onAttach, it wraps the host
 * context once and then injects the fragment's members once through the component held by a
 * FragmentComponentManager. The manager is created lazily under double-checked locking. The
 * wrapped context is then returned from getContext and used to clone layout inflaters, so inflated
 * views see it.
 */
package li.yapp.sdk.features.news.presentation.view;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_YLPrDetailFragment extends YLBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created lazily by {@link #lazyComponentManager()}.
   */
  public volatile FragmentComponentManager componentManager;

  public android.content.ContextWrapper contextWrapper;

  /**
   * Read once, together with contextWrapper, from FragmentGetContextFix. When it is false,
   * getContext returns null once the superclass context is gone, instead of the stale wrapper.
   */
  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes the member assignment run only once
   * per fragment.
   */
  public boolean injected = false;

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity is not allowed.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call creates the wrapper; later attaches keep it. That is why
      // onAttach(Activity) rejects an activity other than the one the wrapper was built from.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLPrDetailFragment_GeneratedInjector) generatedComponent()).injectYLPrDetailFragment(((YLPrDetailFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's own context lets layouts inflated for this fragment resolve the
    // Hilt-aware context rather than the plain host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }
}
