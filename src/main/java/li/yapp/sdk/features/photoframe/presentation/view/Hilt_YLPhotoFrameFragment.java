/*
 * Base fragment that attaches a dependency-injection component and fills in YLPhotoFrameFragment's
 * fields. On attach it first wraps the host context in viewContext and then calls inject. inject
 * casts the component from getComponentManager to the fragment's injector and runs it once,
 * guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * views and lookups reach the fragment component. It also implements a tracing interface that
 * stores a Trace.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.Fragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment that injects its members when it is attached.
 */
@Instrumented
public abstract class Hilt_YLPhotoFrameFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
  /**
   * Volatile so that the double-checked lock in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so the two onAttach overloads, which both call inject, still
   * inject only once per fragment instance.
   */
  public boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureViewContext();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    // The unsynchronised check skips locking after creation, and the inner check stops two threads
    // from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when viewContext is still null, or when the fragment is re-attached
    // to the same activity. A different activity means the fragment outlived its host, and
    // checkState throws IllegalStateException.
    Preconditions.checkState(
        viewContext == null || FragmentComponentManager.findActivity(viewContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureViewContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag from ensureViewContext not reporting the fix as disabled,
    // returns null like a plain fragment. Otherwise returns the wrapper, creating it if needed.
    if (super.getContext() == null && !usesDefaultContext) {
      return null;
    }
    ensureViewContext();
    return viewContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through DefaultViewModelFactories for this fragment, passing the
    // superclass factory in alongside.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the {@link YLPhotoFrameFragment}. */
  public void inject() {
    if (!injected) {
      injected = true;
      // The cast succeeds only if the component from generatedComponent implements
      // YLPhotoFrameFragment_GeneratedInjector; otherwise it throws ClassCastException.
      YLPhotoFrameFragment_GeneratedInjector injector = ((YLPhotoFrameFragment_GeneratedInjector) generatedComponent());
      injector.injectYLPhotoFrameFragment((YLPhotoFrameFragment) this);
    }
  }

  public final void ensureViewContext() {
    // Built only once, so later calls keep the first wrapper even if the host context changes.
    if (viewContext == null) {
      Context parentContext = super.getContext();
      viewContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      // Records whether getContext should return the wrapper even when the fragment has no host
      // context.
      usesDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated here see the fragment
    // component rather than only the activity's.
    LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    return cloned;
  }

  public android.content.ContextWrapper viewContext;

  public boolean usesDefaultContext;

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      // Stores the trace supplied through the tracing interface.
      _nr_trace = trace;
    } catch (Exception e) {

    }
  }

  public Trace _nr_trace;
}
