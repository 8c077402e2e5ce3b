/*
 * Hilt base class for YLAuthFragment. On attach it creates one context wrapper and injects the
 * fragment once, using the component from a lazily created FragmentComponentManager. getContext()
 * and the layout inflater hand out contexts wrapped around this fragment. The default view-model
 * factory is routed through Hilt. The fields componentManager, componentContext, injected and
 * contextRetained are set on first use and are not reset anywhere in this class.
 */
package li.yapp.sdk.features.auth.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public abstract class Hilt_YLAuthFragment extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;


  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * When true, {@link #getContext()} keeps returning the wrapped context even after the
   * fragment's own context is gone.
   */
  public boolean contextRetained;

  /**
   * Context wrapper handed out by {@link #getContext()}; created lazily by
   * {@link #initComponentContext()}.
   */
  public ContextWrapper componentContext;

  public Hilt_YLAuthFragment() {
  }

  public Hilt_YLAuthFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return lazyComponentManager();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked creation: once the field is set, the volatile read skips the lock. The second
    // check inside the lock stops two threads from each creating a manager.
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
   * Creates the FragmentComponentManager. This can be overridden to customize the manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection. inject() guards itself, so if both onAttach
    // overloads run during one attach, the fragment is injected only once.
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes when no wrapper exists yet or the existing wrapper leads back to this same
    // activity. Attaching to a different activity fails it with the given message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // When the fragment has no context and retention is off, this returns null instead of the old
    // wrapper.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Creates the {@link #componentContext} wrapper on first use.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before the injector call, so any repeated call does nothing.
    if (!injected) {
      injected = true;
      ((YLAuthFragment_GeneratedInjector) generatedComponent()).injectYLAuthFragment((YLAuthFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper tied to this fragment, so views inflated through it get that
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
