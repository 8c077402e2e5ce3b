/*
 * Base class that injects dependencies into a fragment. onAttach wraps the host context, builds
 * the component through a lazily created manager and passes the concrete subclass to its generated
 * injector. The wrapped context is stored once and returned by getContext, and a second wrapper is
 * used by the cloned layout inflater. Attach has to happen first, because ensureContext reads
 * super.getContext(). The injected flag limits injection to one per instance.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;


public abstract class Hilt_YLValviLiaCategoryFragment extends YLBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Double-checked in getComponentManager; volatile makes the finished manager visible to
     * threads that do not take componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    /**
     * Read from the host context inside ensureContext and stays false until that first run.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    // Wraps the host context once so that views inflated here can be injected.
    public final void ensureContext() {
        // The flag is read only alongside the first wrapper, so later host contexts never change
        // it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, or after detach, this returns null unless disableGetContextFix is true;
        // in that case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory as the fallback, so view models that need injection come from the
        // component and others from the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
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
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only the first thread through the lock creates the manager; others find it
                    // set on the second check.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Calling super first guarantees the host context that ensureContext wraps is not null.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Throws if an existing wrapper belongs to another activity, which means this instance was
        // reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the injector runs, so a second onAttach of the same instance skips
            // injection.
            this.injected = true;
            ((YLValviLiaCategoryFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaCategoryFragment((YLValviLiaCategoryFragment) this);
        }
    }
}
