/*
 * DialogFragment base that links the FragmentPopupDialog subclass to a Hilt fragment component and
 * injects its fields on attach. Both onAttach overloads first build the context wrapper and then
 * call inject. The injected flag lets inject do its work only once, and inject reaches the
 * component through getComponentManager, which builds the manager lazily under a lock. getContext
 * and onGetLayoutInflater return contexts wrapped by that manager. A New Relic trace can be stored
 * through _nr_setTrace.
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
public abstract class Hilt_FragmentPopupDialog extends DialogFragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Volatile, so the unlocked null check in getComponentManager sees a manager that another
     * thread has published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set to true before the injection call runs, so a second onAttach or a re-entrant call does
     * not inject again.
     */
    public boolean injected;
    /**
     * Assigned only while it is null, so the first attached context fixes it.
     */
    public android.content.ContextWrapper contextWrapper;
    public Trace _nr_trace;

    public Hilt_FragmentPopupDialog() {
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
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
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
        // A repeat attach passes only if it targets the activity the existing wrapper was built
        // from; any other activity fails the check and throws.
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
        // With no host context this returns null like a plain fragment, unless the fix is
        // disabled, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this dialog can go through the
        // component's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public void inject() {
        final boolean injected = this.injected;
        // The cast depends on the component implementing FragmentPopupDialog_GeneratedInjector.
        if (!injected) {
            this.injected = true;
            ((FragmentPopupDialog_GeneratedInjector) this.generatedComponent()).injectFragmentPopupDialog((FragmentPopupDialog)this);
        }
    }
    @Override //DialogFragment
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated for this dialog use
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() on purpose: this class's getContext calls
            // ensureContextWrapper, so calling it here would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
