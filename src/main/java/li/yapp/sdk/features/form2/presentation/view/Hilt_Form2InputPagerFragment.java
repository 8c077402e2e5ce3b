/*
 * A Hilt base class that Form2InputPagerFragment extends to receive injected fields on attach.
 * Both attach paths create one context wrapper and then run inject once. inject obtains the
 * fragment component from a manager built lazily with double-checked locking, and hands the
 * fragment to the generated injector. getContext, the layout inflater and the default view-model
 * factory all route through Hilt, so later lookups share that component. The int constructor
 * forwards a layout id to Fragment.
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

public abstract class Hilt_Form2InputPagerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile is required for the double-checked locking below. Without it, another thread could
     * see a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Prevents a second injection if onAttach runs again. The field is only ever set, never
     * cleared.
     */
    public boolean injected = false;
    /**
     * Captured next to the wrapper from the library flag and consulted only by getContext.
     */
    public boolean needsGetContextFix;

    public Hilt_Form2InputPagerFragment() {
    }

    public Hilt_Form2InputPagerFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against a retained fragment being attached to a new activity. The first attach
        // has no wrapper yet, so it always passes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // Building the wrapper only once keeps one context identity for the fragment's life, and
        // the activity check depends on that.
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
                // The second null test runs under the lock, so only one thread's manager is kept.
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
        // After detach, super.getContext is null. Null is returned then, unless the flag is set,
        // in which case the earlier wrapper is still handed out.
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
        // Marked injected before calling the injector, so a nested inject call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((Form2InputPagerFragment_GeneratedInjector) generatedComponent()).injectForm2InputPagerFragment((Form2InputPagerFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The base inflater is cloned with a Hilt wrapper around it, giving inflated views access
        // to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
