/*
 * Base class that injects dependencies into a fragment when it attaches. It wraps the host context
 * once, creates the component manager lazily under a lock and hands the concrete subclass to its
 * generated injector. getContext returns the stored wrapper, and the layout inflater is cloned
 * over a second wrapper so inflated views reach the component. The host context must exist before
 * ensureContext runs, which is why both onAttach overloads call super first. The injected flag
 * limits injection to once per instance.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;


public abstract class Hilt_YLValviLiaListFragment extends YLBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the manager, built once under componentLock, is fully visible to threads
     * that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    /**
     * Copied from the host context in ensureContext and false until that first run.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so later attaches skip the injector.
     */
    public boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    // Wraps the host context once so that views inflated here can be injected.
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment yields null rather than a stale wrapper, unless disableGetContextFix
        // is true; then the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper bound to this fragment, so views inflated through
        // it can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        // Hook called once from getComponentManager; a subclass can override it to supply a
        // different manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Calling super first guarantees super.getContext() is not null when ensureContext wraps
        // it.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Throws if the existing wrapper's activity differs from the one now attaching, so a
        // single instance cannot move between activities.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((YLValviLiaListFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaListFragment((YLValviLiaListFragment) this);
        }
    }
}
