package li.yapp.sdk.features.webview.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.wg_2;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class Hilt_TabWebViewFragment extends j5.p_2 implements ck.b_2, TraceFieldInterface {
  public zj.i_2 activityContext;

  public boolean hasContext;

  public volatile zj.f_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;
  public Trace _nr_trace;

  /**
   * Get the generated component manager.
   */
  public ck.b_2 componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates a new component manager.
   */
  public zj.f_2 createComponentManager() {
    return new zj.f_2(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside the lock keeps two threads from each creating a manager.
   */
  public final zj.f_2 lazyComponentManager() {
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
    // Returns null before the first attach, but once a wrapper has been made and hasContext is
    // true, the wrapper is still returned after detach.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContext();
    return activityContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context tied to this fragment, so views inflated here see the
    // same wrapper as getContext().
    return superLayoutInflater.cloneInContext(new zj.i_2(superLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (activityContext == null) {
      // The wrapper is created once and kept; a second call never replaces it, even if the host
      // context changed.
      activityContext = new zj.i_2(super.getContext(), this);
      hasContext = wj.a_2.a(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injecting, so a second attach callback does not inject the members
    // twice.
    if (!injected) {
      injected = true;
      ((TabWebViewFragment_GeneratedInjector) generatedComponent()).injectTabWebViewFragment((TabWebViewFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on first attach, or when the wrapper still points at this same activity;
    // reattaching to a different activity fails it.
    zj.i_2 wrapper = activityContext;
    wg_2.c(
        wrapper == null || zj.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    // Stores the trace; any exception while storing it is swallowed so the fragment keeps running.
    try {
      this._nr_trace = trace;
    } catch (Exception e) {
    }
  }
}
