/*
 * DialogFragment base that links FullScreenDialog to a Hilt fragment component and injects its
 * fields when the fragment attaches. Each onAttach overload wraps the host context and then calls
 * inject, which does its work once, guarded by the injected flag. inject gets the component from a
 * FragmentComponentManager that getComponentManager creates on first use under
 * componentManagerLock. getContext and onGetLayoutInflater then return the wrapped context, and
 * _nr_setTrace stores a New Relic trace.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@Instrumented
public abstract class Hilt_FullScreenDialog extends DialogFragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Volatile so the first, unlocked read in getComponentManager is safe once another thread has
     * set the manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Stays false until ensureContextWrapper reads the flag; when it is true, getContext returns
     * the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject, so the two onAttach overloads and any repeat attach inject the fields only
     * once.
     */
    public boolean injected;
    /**
     * Built once from the first host context and kept afterwards, because ensureContextWrapper
     * skips the work when this is non-null.
     */
    public android.content.ContextWrapper contextWrapper;
    public Trace _nr_trace;

    public Hilt_FullScreenDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override //DialogFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while no manager exists, and the inner recheck makes sure one
        // manager is created even when two threads race.
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override //DialogFragment
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a repeat attach only to the activity behind the existing wrapper; a different
        // activity throws, because this fragment must not be kept across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {}
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    @Override //DialogFragment
    public Context getContext() {
        // Example: after detach super.getContext() is null, so with the fix on (flag false) this
        // returns null, and with it off the old wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives view models requested by this dialog a factory that wraps the default one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public void inject() {
        final boolean injected = this.injected;
        // The flag is checked and set without a lock, so inject is expected to run on one thread,
        // as lifecycle callbacks do.
        if (!injected) {
            this.injected = true;
            ((FullScreenDialog_GeneratedInjector) this.generatedComponent()).injectFullScreenDialog((FullScreenDialog) this);
        }
    }
    @Override //DialogFragment
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater gets a context tied to this fragment, so inflated views resolve through the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
