/*
 * Base fragment that connects TabWebViewFragment to dependency injection. On attach, ensureContext
 * wraps the base context once, and inject then fills the fragment's members once through the
 * component. lazyComponentManager builds that component on first use under a lock. getContext and
 * the layout inflater hand out the wrapped context, the view-model factory is routed through the
 * component, and a trace field is kept for the tracing interface.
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

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class Hilt_TabWebViewFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager, TraceFieldInterface {
  /**
   * Wrapper around the base context, created once and then reused.
   */
  public android.content.ContextWrapper activityContext;

  /**
   * Lets getContext keep returning the wrapper after the base context is gone, when the context
   * fix is disabled.
   */
  public boolean hasContext;

  /**
   * Volatile, so the double-checked creation in lazyComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guards inject, so members are injected once even though both onAttach overloads call it.
   */
  public boolean injected = false;
  public Trace _nr_trace;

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
    // The outer null check skips the lock on later calls; the inner one stops two threads from
    // both creating a manager.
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
    // Returns null only when there is no base context and the wrapper is not kept.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContext();
    return activityContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's, so they can reach the component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The super call must come first, because ensureContext wraps the context that super.onAttach
    // has just set.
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
      // Set first, so any later call returns at once.
      injected = true;
      ((TabWebViewFragment_GeneratedInjector) generatedComponent()).injectTabWebViewFragment((TabWebViewFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = activityContext;
    // Attaching to a different activity would leave the wrapper bound to the old one, so this
    // fails fast.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      // Stores the trace; any exception is swallowed.
      this._nr_trace = trace;
    } catch (Exception e) {
    }
  }
}
