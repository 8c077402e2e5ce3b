/*
 * A Hilt base class for Form2ListFragment that wires up dependency injection during attach. Each
 * onAttach overload sets up a context wrapper once and then calls inject, which builds the
 * fragment component on demand and injects the fragment through the generated injector no more
 * than once. Later, getContext returns the wrapper, onGetLayoutInflater wraps the inflater's
 * context, and the default view-model factory is wrapped by Hilt. The int constructor passes a
 * layout id through to Fragment.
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

public abstract class Hilt_Form2ListFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the unsynchronised first read in componentManagerInternal never
     * sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Ensures injection runs once per instance. Repeated attaches see true and skip it.
     */
    public boolean injected = false;
    /**
     * Holds the library flag read at wrapper creation. getContext uses it to choose between null
     * and the cached wrapper once the host context is gone.
     */
    public boolean needsGetContextFix;

    public Hilt_Form2ListFragment() {
    }

    public Hilt_Form2ListFragment(int i) {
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
        // Throws if the fragment was kept across a configuration change and attached to another
        // activity. A fresh fragment has a null wrapper and passes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // Creating the wrapper only once keeps getContext and the activity check working from one
        // wrapped context.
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
                // Checked again under the lock, because another thread may have created the
                // manager between the first check and acquiring the lock.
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
        // Without a host context and with the flag false, the method returns null. In every other
        // case it makes sure the wrapper exists and returns it.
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
        // The flag is set first, so recursion from inside the injector cannot inject again.
        if (!this.injected) {
            this.injected = true;
            ((Form2ListFragment_GeneratedInjector) generatedComponent()).injectForm2ListFragment((Form2ListFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning rather than reusing the base inflater gives this fragment's views a Hilt-wrapped
        // context without changing the inflater other fragments use.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
