/*
 * Hooks a bottom-sheet dialog fragment subclass into Hilt, on top of BottomSheetDialogFragment.
 * Both onAttach overloads call ensureContext, which wraps the host context in a component-aware
 * ContextWrapper once, and then inject(), which casts the lazily built fragment component to the
 * injector interface and fills the subclass's fields a single time. getContext returns the
 * wrapper, onGetLayoutInflater clones the inflater into a wrapper, and the default ViewModel
 * factory goes through Hilt.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YappliReviewDialogFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix when the wrapper is made; if true, getContext still returns
     * the wrapper after super.getContext() turns null.
     */
    public boolean hasSuperContext;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws if an earlier attach created the wrapper for a different activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before any attach both conditions hold and null is returned; the wrapper is not created
        // on this path.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        // Once set, the wrapper and hasSuperContext stay unchanged, even across later attaches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (cachedComponentManager == null) {
            // Locked second check keeps concurrent first callers from building two
            // FragmentComponentManagers.
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public void inject() {
        // The flag is set first, so when both onAttach overloads run for one attach, only the
        // first injects.
        if (!injected) {
            injected = true;
            YappliReviewDialogFragment_GeneratedInjector injector =
                    (YappliReviewDialogFragment_GeneratedInjector) generatedComponent();

            injector.injectYappliReviewDialogFragment((YappliReviewDialogFragment) this);
        }
    }

    public volatile FragmentComponentManager cachedComponentManager;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
