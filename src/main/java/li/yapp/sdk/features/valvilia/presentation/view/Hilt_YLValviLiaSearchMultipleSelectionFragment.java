package li.yapp.sdk.features.valvilia.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import j5.p_2;

import app.data.wg_2;

@Instrumented
public abstract class Hilt_YLValviLiaSearchMultipleSelectionFragment extends p_2 implements ck.b_2,
    TraceFieldInterface {
  public zj.i_2 fragmentContextWrapper;

  public boolean hasAppContext;

  public volatile zj.f_2 cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Trace _nr_trace;

  public Hilt_YLValviLiaSearchMultipleSelectionFragment() {
  }

  public Hilt_YLValviLiaSearchMultipleSelectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and no wrapper has been built yet; once a
    // context was seen, the wrapper is returned even after detach.
    if (super.getContext() == null && !hasAppContext) {
      return null;
    }
    // The wrapper is built lazily here so callers before onAttach still get one when a host
    // context exists.
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  // Creates the wrapped fragment context once, on first use.
  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new zj.i_2(super.getContext(), this);
      // Recorded once, together with the wrapper, and read by getContext after the host context
      // goes away.
      hasAppContext = wj.a_2.a(super.getContext());
    }
  }

  public zj.f_2 createComponentManager() {
    return new zj.f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final zj.f_2 componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  // Views inflated by this fragment get the wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made per inflater rather than reusing fragmentContextWrapper, so it wraps
    // the inflater's own context.
    return layoutInflater.cloneInContext(new zj.i_2(layoutInflater, this));
  }

  // Rejects a second attach to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before ensureContextWrapper so a wrapper left from an earlier attach can be compared
    // with the new activity.
    zj.i_2 wrappedActivity = fragmentContextWrapper;
    wg_2.c(wrappedActivity == null
        || zj.f_2.b(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    // Runs after the wrapper exists because injection goes through generatedComponent.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // The flag is set before injecting, so a repeat onAttach never injects twice, even if the
    // first injection throws.
    if (!injected) {
      injected = true;
      ((YLValviLiaSearchMultipleSelectionFragment_GeneratedInjector) generatedComponent())
        .injectYLValviLiaSearchMultipleSelectionFragment((YLValviLiaSearchMultipleSelectionFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it, keeping it as the fallback.
    return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }
}
