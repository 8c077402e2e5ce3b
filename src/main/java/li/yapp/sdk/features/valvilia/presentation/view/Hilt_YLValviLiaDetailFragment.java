/*
 * Gives a fragment dependency injection. When attached, it wraps the host context, lazily creates
 * a component manager and injects the concrete subclass through its generated injector. getContext
 * returns the stored wrapper, and onGetLayoutInflater builds another wrapper so inflated views can
 * reach the component. The fragment must be attached before ensureContext runs, since it reads
 * super.getContext(). Injection happens at most once per instance, guarded by the injected flag.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;


public abstract class Hilt_YLValviLiaDetailFragment extends YLBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created once under componentLock; volatile so a thread that skips the lock reads the
     * finished object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until the first ensureContext; nothing in this class clears it after detach.
     */
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Turned true before injection runs, so repeated attaches do not inject twice.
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
        // Returns null while detached unless disableGetContextFix is true; in that case it returns
        // the wrapper from an earlier attach.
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
        // The clone uses a wrapper bound to this fragment, so views it inflates can reach this
        // fragment's component.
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
        // Double-checked locking: the lock is taken only while the manager is still null, and only
        // one manager is ever created.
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
        // super must run first so that super.getContext() is set before ensureContext wraps it.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Fails with the given message if the existing wrapper belongs to a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((YLValviLiaDetailFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaDetailFragment((YLValviLiaDetailFragment) this);
        }
    }
}
