/*
 * Base class for YLPointCardContentFragment, which joins Hilt injection with New Relic tracing.
 * Unlike the YLBaseFragment-based classes, it extends Fragment directly and adds
 * TraceFieldInterface, whose setter stores the agent's Trace. On attach it builds the fragment
 * context wrapper, then runs the generated injector once, through a component manager created
 * lazily under a lock. getContext and onGetLayoutInflater expose the wrapper so that inflation and
 * lookups resolve through this fragment's component.
 */
package li.yapp.sdk.features.point2.presentation.view;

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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

@Instrumented
public abstract class Hilt_YLPointCardContentFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Marked volatile so that a manager published inside the synchronized block is fully visible
     * to the unlocked check in componentManagerInternal.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper fragmentContextWrapper;
    public boolean injected = false;
    /**
     * Holds the Trace handed over by the New Relic agent through _nr_setTrace; nothing else in
     * this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Taken from FragmentGetContextFix in ensureContext. When true, getContext returns the wrapper
     * even after detach makes the superclass context null.
     */
    public boolean usesHiltContext;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and the flag is false; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.fragmentContextWrapper;
        // If a wrapper from an earlier attach resolves to a different activity, checkState throws,
        // so the fragment cannot be reused across activities.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment see
        // its component instead of the bare activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.fragmentContextWrapper == null) {
            // The wrapper is created once and keeps the context of the first attach;
            // usesHiltContext is fixed at the same moment.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so the two onAttach overloads together
            // still inject only once.
            this.injected = true;
            ((YLPointCardContentFragment_GeneratedInjector) generatedComponent()).injectYLPointCardContentFragment((YLPointCardContentFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the outer test avoids the lock after the first creation, and the
        // inner test stops a second manager from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            // The assignment is wrapped in a catch that ignores any exception, so a trace handed
            // in by the agent never makes this call throw.
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
