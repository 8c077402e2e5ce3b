/*
 * Hilt base class for YLPhotoDetailFragment. Attaching wraps the host context and then injects
 * members a single time. The component comes from a FragmentComponentManager that
 * componentManager() creates lazily under a lock. The context, the layout inflater and the default
 * ViewModel factory are all routed through Hilt, so views and view models can resolve the
 * fragment's bindings.
 */
package li.yapp.sdk.features.photo.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class Hilt_YLPhotoDetailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public android.content.ContextWrapper contextWrapper;

  public boolean disableContextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken only when the wrapper is first built. If the flag reports the fix disabled,
      // getContext keeps handing out the wrapper after detach.
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity than the one the cached wrapper came from.
    // Injected members are never refreshed, so they would otherwise refer to a stale activity.
    Preconditions.checkState(contextWrapper == null ||
        FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Mirrors normal fragment behaviour by returning null when detached. If the context fix is
    // disabled, the cached wrapper is returned instead.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Flipped before the injector call, so a second onAttach skips injection. This covers both
      // the other overload and a later reattach.
      injected = true;
      ((YLPhotoDetailFragment_GeneratedInjector) generatedComponent()).injectYLPhotoDetailFragment((YLPhotoDetailFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read avoids taking the lock after the first call, and
    // the synchronized block ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
