/*
 * Base fragment for the AR screens that owns the Hilt component and fills the fragment's members
 * at attach time. componentManagerInternal lazily builds one FragmentComponentManager under a
 * lock, and generatedComponent, componentManager and inject all reach the component through it.
 * Each onAttach overload first creates the wrapped component context, then calls inject, which
 * casts the component to the base fragment injector and fills the fragment once. getContext,
 * onGetLayoutInflater and the default view model factory route lookups through the same component.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.Fragment;


@Instrumented
public abstract class Hilt_YLARCoreBaseFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a manager set by another
   * thread only once it is fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public Trace _nr_trace;

  /**
   * Guards only the creation of componentManager; reads after it exists take no lock.
   */
  public final Object componentManagerLock = new Object();

  public android.content.ContextWrapper componentContext;

  public boolean injected;

  public boolean hasComponentContext;

  /**
   * Called at most once per fragment, from inside the locked block of componentManagerInternal.
   */
  public FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManagerInternal(
      ) {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from each building one, so every caller gets the same instance.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public GeneratedComponentManager componentManager(
      ) {
    return componentManagerInternal();
  }

  @Override
  public final Object generatedComponent(
      ) {
    // Final, so subclasses cannot replace it; inject depends on this returning the component of
    // the single lazily built manager.
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless hasComponentContext was set when the wrapper was
    // first built.
    if (super.getContext() == null && !hasComponentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested here can be built through Hilt, falling
    // back to the fragment's own default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // Passes when componentContext is still null on first attach, and fails if the fragment is
    // attached again to another activity than the one its cached wrapper holds.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the library flag that lets getContext keep returning the wrapper after detach.
      hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads call inject, and AndroidX runs both on one attach, so this flag
    // keeps members from being injected twice.
    if (!injected) {
      injected = true;
      YLARCoreBaseFragment_GeneratedInjector injector =
          (YLARCoreBaseFragment_GeneratedInjector) generatedComponent();
      injector.injectYLARCoreBaseFragment(
          (YLARCoreBaseFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper gives views inflated for this fragment access to its
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
