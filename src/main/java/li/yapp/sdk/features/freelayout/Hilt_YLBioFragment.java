/*
 * Supplies dependency injection and a component-aware context for YLBioFragment. When the fragment
 * attaches, it wraps the fragment's context through FragmentComponentManager and then injects the
 * YLBioFragment members, once only. The component manager is created lazily under a lock and
 * shared by generatedComponent, componentManager and inject. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so views inflated by the fragment see the same component. The
 * Activity overload of onAttach refuses to reattach to a different activity.
 */
package li.yapp.sdk.features.freelayout;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;


public abstract class Hilt_YLBioFragment extends YLBaseFragment implements GeneratedComponentManager {
    /**
     * Built once by initializeContextWrapper and never reset, so every later attach reuses the
     * first wrapper.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag. When true, getContext keeps returning the wrapper
     * even after super.getContext() has gone null.
     */
    public boolean contextWrapped;
    /**
     * Volatile so the double-checked lock in componentManagerInternal publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the fields from being injected
     * twice.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, or after detach without the flag, this returns null as a plain
        // fragment would.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment can draw on the Hilt
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapped context so inflated views resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContextWrapper() {
        // Only the first call builds a wrapper. Later attaches keep it, which is why
        // onAttach(Activity) checks the activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach that points to another activity makes checkState
        // throw with the message below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the cast and injection, so a second call returns at once.
            this.injected = true;
            ((YLBioFragment_GeneratedInjector) generatedComponent()).injectYLBioFragment((YLBioFragment) this);
        }
    }
}
