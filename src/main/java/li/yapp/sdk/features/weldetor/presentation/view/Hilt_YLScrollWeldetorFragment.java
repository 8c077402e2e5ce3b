/*
 * Base fragment that lazily creates one component manager per instance and wraps the host context,
 * so layout inflation and getContext resolve through this fragment's component. Both onAttach
 * overloads run ensureContext and then inject, and the injected flag stops a second attach from
 * injecting again. The activity overload also checks that a fragment which already has a wrapper
 * is attached to that same activity. The default view model factory is routed through the Hilt
 * fragment factory, built over the superclass factory.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Base class for the scroll weldetor fragment that sets up its component, context wrapper and
 * one-time injection.
 */
public abstract class Hilt_YLScrollWeldetorFragment extends YLBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper hiltContext;
    public boolean hasWrappedContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock once the manager is set. The inner check, made under the
        // lock, stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.hiltContext;
        boolean z = false;
        // Passes when nothing is wrapped yet or when the wrapper resolves to this same activity.
        // Reattaching to a different activity fails the state check with an exception.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injection runs, so a re-entrant call made during
            // injection does not inject a second time.
            this.injected = true;
            ((YLScrollWeldetorFragment_GeneratedInjector) generatedComponent()).injectYLScrollWeldetorFragment((YLScrollWeldetorFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper tied to this fragment, so views inflated through
        // it resolve against the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the host has no context and the flag is false. Otherwise it
        // builds the wrapper if needed and returns it, even after the host context is gone.
        if (super.getContext() == null && !this.hasWrappedContext) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    // Wraps the host context once, the first time it is needed.
    public final void ensureContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context at wrap time and later decides whether
            // getContext keeps returning the wrapper once the host context is null.
            this.hasWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
