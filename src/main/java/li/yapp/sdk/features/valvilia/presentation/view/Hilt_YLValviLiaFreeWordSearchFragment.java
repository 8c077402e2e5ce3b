/*
 * Wires a fragment into dependency injection and into a tracing agent. On attach it wraps the host
 * context, creates a component manager lazily under a lock and injects the concrete subclass
 * through its generated injector, once per instance. getContext and the layout inflater hand out
 * wrapped contexts, so code and views inside the fragment can reach the component. The tracing
 * agent fills the trace field through _nr_setTrace.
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
public abstract class Hilt_YLValviLiaFreeWordSearchFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object>, TraceFieldInterface {
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the trace last passed to _nr_setTrace; null until then.
     */
    public Trace _nr_trace;
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a later attach of the same instance does not inject again.
     */
    public boolean injected = false;

    /**
     * With no layout id, Fragment's default onCreateView returns no view, so the subclass must
     * create its own.
     */
    public Hilt_YLValviLiaFreeWordSearchFragment() {
    }

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    // Wraps the host context once so that views inflated here can be injected.
    public final void ensureContext() {
        if (this.componentContext == null) {
            // The wrapper and the flag are set together on the first call only, so the flag
            // reflects the first host context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless disableGetContextFix is true; in that case the
        // wrapper from the earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes super's factory as the fallback for view models that are not created by the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper tied to this fragment, so inflated views can reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: only one manager is created even if several threads call this at
        // once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Fragment inflates contentLayoutId in its default onCreateView.
     */
    public Hilt_YLValviLiaFreeWordSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is set before ensureContext wraps it.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Fails if an existing wrapper belongs to another activity, as when a retained instance is
        // attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            // Any exception while storing the trace is ignored, so this call never throws to the
            // agent.
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((YLValviLiaFreeWordSearchFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaFreeWordSearchFragment((YLValviLiaFreeWordSearchFragment) this);
        }
    }
}
