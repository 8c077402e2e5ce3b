/*
 * AppCompatDialogFragment base that links YLShareMenuDialog to a Hilt fragment component and
 * injects its fields once the fragment attaches. Both onAttach overloads create the context
 * wrapper and then call inject. inject runs a single time because of the injected flag, and it
 * reaches the component through a FragmentComponentManager that getComponentManager builds lazily
 * under a lock. getContext and onGetLayoutInflater expose the wrapped context, and _nr_setTrace
 * holds a New Relic trace.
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

import androidx.appcompat.app.AppCompatDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@Instrumented
public abstract class Hilt_YLShareMenuDialog extends AppCompatDialogFragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Volatile to pair with the double-checked locking in getComponentManager, so a half-built
     * manager is not seen without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set together with the wrapper; when true, getContext returns the wrapper even when no host
     * context remains.
     */
    public boolean disableGetContextFix;
    /**
     * Turned on before the component call, so repeat attaches skip injection.
     */
    public boolean injected;
    /**
     * Holds the wrapped first host context; it is filled only while null, so later contexts do not
     * replace it.
     */
    public android.content.ContextWrapper contextWrapper;
    public Trace _nr_trace;

    public Hilt_YLShareMenuDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override //AppCompatDialogFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
    public final FragmentComponentManager getComponentManager() {
        // The fast path skips locking once a manager exists; the recheck inside the lock keeps a
        // single manager when threads race.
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
    @Override //AppCompatDialogFragment
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the new activity matches the wrapper's; a
        // repeat attach to another activity throws.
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
    @Override //AppCompatDialogFragment
    public Context getContext() {
        // Returns null for a detached dialog while the fix is active; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view model creation for this dialog to the component's factory, which wraps the
        // default one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public void inject() {
        final boolean injected = this.injected;
        // Depends on the component implementing YLShareMenuDialog_GeneratedInjector, which is
        // where the fields get set.
        if (!injected) {
            this.injected = true;
            ((YLShareMenuDialog_GeneratedInjector) this.generatedComponent()).injectYLShareMenuDialog((YLShareMenuDialog) this);
        }
    }
    @Override //AppCompatDialogFragment
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that inflated views see this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is required here, since the overridden getContext calls
            // ensureContextWrapper and would loop.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
