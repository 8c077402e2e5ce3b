/*
 * Base class for YLMypageTwoViewFragment that wires the fragment into Hilt. On attach,
 * ensureContext builds a context wrapper tied to this fragment and inject() runs the generated
 * injector once. Both steps use a FragmentComponentManager created lazily under a lock. getContext
 * and onGetLayoutInflater hand out the wrapped context so that views and lookups see the
 * fragment's component. The wrapper must exist before inject, because the component manager
 * resolves through it.
 */
package li.yapp.sdk.features.point1.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_YLMypageFragment_YLMypageTwoViewFragment extends YLBaseFragment implements GeneratedComponentManager {
    /**
     * The field is volatile so that the unlocked null check in componentManagerInternal sees a
     * manager that is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentGetContextFix in ensureContext. When true, getContext keeps returning the
     * wrapper even after the superclass context has gone null.
     */
    public boolean usesHiltContext;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null is returned only when the fragment is detached and the flag is false. In every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.fragmentContextWrapper;
        // A wrapper left over from an earlier attach must resolve to this same activity; if it
        // points elsewhere, checkState throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper bound to this fragment, so inflated views get the
        // Hilt-aware context instead of the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built only once, so later attaches reuse the wrapper and the flag from
        // the first attach.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so an onAttach(Context) followed by
            // onAttach(Activity) injects only once.
            this.injected = true;
            ((YLMypageFragment_YLMypageTwoViewFragment_GeneratedInjector) generatedComponent()).injectYLMypageFragment_YLMypageTwoViewFragment((YLMypageFragment.YLMypageTwoViewFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the first check skips the lock once a manager exists, and the
        // second stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }
}
