/*
 * Base DialogFragment that gives YLFreeLayoutDialog Hilt injection. On attach it builds a context
 * wrapper once, then injects the fragment through the component of a lazily made
 * FragmentComponentManager, and the injected flag limits this to one run. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and default ViewModels go through Hilt's factory.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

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

import androidx.fragment.app.DialogFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@Instrumented
public abstract class Hilt_YLFreeLayoutDialog extends DialogFragment implements GeneratedComponentManager, TraceFieldInterface {
    public Hilt_YLFreeLayoutDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    
    /**
     * Double-checked locking: the volatile cache is read without the lock, then again under
     * componentManagerLock, so concurrent first calls create only one FragmentComponentManager and
     * later calls skip the lock.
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
        if (this.contextWrapper == null) {
            // Because of the null check, the wrapper and the fix flag come from the first context
            // seen, and later attaches reuse them.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Runs on every attach, but inject only does work the first time because of the injected
        // flag.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when a wrapper from an earlier attach belongs to a different activity than the
        // one now passed. A first attach always passes because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the fix flag is disabled. In that case the
        // kept wrapper is returned even though the fragment is detached.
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
        // The flag is set before the injector call, so a second attach or a reentrant call never
        // injects twice.
        if (!this.injected) {
            this.injected = true;
            ((YLFreeLayoutDialog_GeneratedInjector) generatedComponent()).injectYLFreeLayoutDialog((YLFreeLayoutDialog) this);
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that the views it inflates can reach
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public volatile FragmentComponentManager componentManagerCache;

    
    public final Object componentManagerLock;
    public android.content.ContextWrapper contextWrapper;
    public boolean disableContextWrapping;
    public boolean injected;

    public GeneratedComponentManager componentManager() {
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
