/*
 * A Hilt base class for Form2InputPageFragment that injects its fields when it is attached. Each
 * onAttach builds a single context wrapper and then calls inject, which fetches the fragment
 * component, built lazily under a lock, and passes the fragment to the generated injector once.
 * Afterwards getContext returns the wrapper, the layout inflater is cloned with a wrapped context,
 * and view models are created through Hilt's fragment factory. Only the implicit no-argument
 * constructor exists here, so no layout id can be passed up.
 */
package li.yapp.sdk.features.form2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_Form2InputPageFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager written inside the lock is seen fully initialised by any thread
     * that reads it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * A one-way latch: once true, inject does nothing, even across repeated attaches.
     */
    public boolean injected = false;
    /**
     * Mirrors the library flag captured when the wrapper was made. It lets getContext keep
     * returning the wrapper after the host context is cleared.
     */
    public boolean needsGetContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This rejects reattaching to a new activity. A null wrapper means the fragment has never
        // attached, so any activity is accepted.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // The wrapper and flag are created together on first use and never replaced, so all
        // callers share one wrapped context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // This second null test under the lock ensures only one FragmentComponentManager
                // is ever assigned.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager<Object> componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and the flag is false. Otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.needsGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The latch is set before injecting, so re-entry during injection will not inject
            // twice.
            this.injected = true;
            ((Form2InputPageFragment_GeneratedInjector) generatedComponent()).injectForm2InputPageFragment((Form2InputPageFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater carries a Hilt wrapper, so views it inflates resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
