/*
 * A Hilt base class that Form2Fragment extends so that its dependencies are injected on attach.
 * Either onAttach overload first wraps the host context once in a Hilt context wrapper, then calls
 * inject. inject casts the lazily built fragment component to the generated injector and fills
 * Form2Fragment only once. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * anything that resolves through them reaches the same component. The default view-model factory
 * is also routed through Hilt's fragment factory.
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

public abstract class Hilt_Form2Fragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in componentManagerInternal publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so that a second attach does not inject again. Nothing here ever resets it.
     */
    public boolean injected = false;
    /**
     * Set once, together with the wrapper, from the library flag. getContext reads it to decide
     * whether to return null after the host context is gone.
     */
    public boolean needsGetContextFix;

    public Hilt_Form2Fragment() {
    }

    public Hilt_Form2Fragment(int i) {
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
        // On first attach the wrapper is still null, so the check passes. It fails only when the
        // fragment reattaches to a different activity than the one its wrapper was built around.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // The wrapper is created only once. Later attaches reuse it, which is what the activity
        // check in onAttach relies on.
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
                // Re-checked inside the lock so that two threads racing past the first check
                // create only one manager.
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
        // Once detached, super.getContext is null. The method then returns null unless the flag is
        // set, in which case it keeps returning the existing wrapper.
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
            // The flag is set before the component is used, so a reentrant call to inject returns
            // early.
            this.injected = true;
            ((Form2Fragment_GeneratedInjector) generatedComponent()).injectForm2Fragment((Form2Fragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt-wrapped context, so views inflated by this fragment get
        // a context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
