/*
 * Base class that connects the search fragment to Hilt dependency injection. On each attach it
 * builds the wrapped context once and injects the fragment once through the generated component.
 * The component manager behind that component is created lazily and cached. getContext and the
 * layout inflater both hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.Fragment;


@Instrumented
public abstract class Hilt_YLValviLiaSearchFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder, TraceFieldInterface {
  public android.content.ContextWrapper fragmentContextWrapper;

  /**
   * Set from Hilt's flag check. When true, getContext keeps returning the wrapper even after
   * super's context becomes null.
   */
  public boolean hasAppContext;

  /**
   * Created at most once by the double-checked locking in componentManager; volatile makes the
   * published instance visible to other threads.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body only on the first of possibly several onAttach calls.
   */
  public boolean injected = false;

  public Trace _nr_trace;

  public Hilt_YLValviLiaSearchFragment() {
  }

  public Hilt_YLValviLiaSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Returns null only when super has no context and the flag did not ask to keep the wrapper.
    if (super.getContext() == null && !hasAppContext) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  // Creates the wrapped fragment context once, on first use.
  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasAppContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Rejects a second attach to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    android.content.ContextWrapper wrappedActivity = fragmentContextWrapper;
    // A null wrapper means this is the first attach. Otherwise the wrapped activity must be the
    // same instance as the new one, or checkState throws with the message below.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the generated injector runs, so any later inject call skips
      // injection.
      injected = true;
      ((YLValviLiaSearchFragment_GeneratedInjector) generatedComponent())
        .injectYLValviLiaSearchFragment((YLValviLiaSearchFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so that view models requested through this fragment go
    // through Hilt's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }
}
