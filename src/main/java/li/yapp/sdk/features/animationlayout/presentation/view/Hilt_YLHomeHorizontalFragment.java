/*
 * Base class for the horizontal home fragment, tying Hilt injection to the fragment lifecycle and
 * holding a tracing field for the instrumentation agent. Either onAttach override wraps the host
 * context and then injects the YLHomeHorizontalFragment subclass through the component that
 * getComponentManager creates lazily under componentManagerLock. Injection is guarded by a one-way
 * flag, so repeated attach callbacks inject only once. The context wrapper is built on first need
 * and kept, which is why a later attach to another activity is rejected.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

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

@Instrumented
public abstract class Hilt_YLHomeHorizontalFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Lazily assigned and volatile, so it can be read outside the lock after the first creation.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whatever trace the instrumentation agent last passed to _nr_setTrace. Nothing else in
     * this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Copied from the Hilt flag when the wrapper is first created. While true, getContext keeps
     * returning the wrapper after detach.
     */
    public boolean contextRetained;
    public android.content.ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists. The second check inside the lock
        // keeps creation to one manager when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is flipped before the injector runs, so a second onAttach during the same
        // attach finds it set and skips injecting.
        if (!this.injected) {
            this.injected = true;
            ((YLHomeHorizontalFragment_GeneratedInjector) generatedComponent()).injectYLHomeHorizontalFragment((YLHomeHorizontalFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept from the first attach. Attaching to another activity would leave
        // injected members bound to the old one, so this throws IllegalStateException instead.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // While attached, super's context is non-null and the wrapper is returned, being created
        // first if it does not exist yet.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a fragment-scoped context wrapper, so views inflated from it
        // resolve against this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper. Later calls keep it even if the host context
            // changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested with the default factory go through Hilt's fragment factory, which
        // falls back to super's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Stores the trace handed over by the instrumentation agent.
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
