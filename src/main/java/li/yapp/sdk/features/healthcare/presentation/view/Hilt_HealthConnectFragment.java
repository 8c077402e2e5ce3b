/*
 * Base Fragment that gives HealthConnectFragment Hilt injection. Attaching builds a context
 * wrapper once, then injects the fragment through a component held by a lazily made
 * FragmentComponentManager, and the injected flag limits this to one run. getContext and
 * onGetLayoutInflater hand out wrapped contexts, ViewModels default to Hilt's factory, and a Trace
 * field stores whatever the tracing agent sets.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@Instrumented
public abstract class Hilt_HealthConnectFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public Hilt_HealthConnectFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    
    /**
     * A volatile cache plus a second null check under componentManagerLock means racing first
     * callers share one FragmentComponentManager, and later calls skip the lock.
     */
    public final FragmentComponentManager componentManagerInternal() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final void initContext() {
        // Only the first context seen builds the wrapper and reads the fix flag; re-attaching
        // keeps both.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Called after initContext on every attach, but it does nothing after the first call.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach whose activity differs from the new one throws
        // IllegalStateException. A first attach passes because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // When detached with the fix flag off, null comes back. With the flag on, the kept wrapper
        // is returned even after detach.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so even a repeated or reentrant call injects only
            // once.
            this.injected = true;
            ((HealthConnectFragment_GeneratedInjector) generatedComponent()).injectHealthConnectFragment((HealthConnectFragment) this);
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets the views it inflates reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public volatile FragmentComponentManager componentManagerCache;

    
    public final Object componentManagerLock;
    public android.content.ContextWrapper contextWrapper;
    public boolean disableContextWrapping;
    public boolean injected;

    public GeneratedComponentManager<Object> componentManager() {
        return componentManagerInternal();
    }

    public    Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
                    this._nr_trace = nr_trace;
                } catch (Exception e) {}

                }
}
