/*
 * Base for YLFavoriteFragment that wires it into a Hilt fragment component. On attach it wraps the
 * host context in a component-aware wrapper, then injects the fragment exactly once through the
 * component obtained from a lazily created FragmentComponentManager. getContext and the layout
 * inflater both hand out that wrapper, so views and lookups see the Hilt context. ViewModels
 * requested without an explicit factory go through Hilt's fragment factory, which falls back to
 * the superclass factory.
 */
package li.yapp.sdk.features.favorite.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLFavoriteFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached wrapper around the host context; null until the first attach, then reused for the
     * fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * True when the get-context fix flag reports the fix disabled; it makes getContext keep
     * returning the cached wrapper even after the host context is gone.
     */
    public boolean checkedContext;
    /**
     * Volatile so the double-checked lazy creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer null test skips the lock on the common path, and the
        // inner one stops two racing threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Before the first attach super.getContext() is null and checkedContext is false, so this
        // returns null; after detach the same happens unless the fix flag set checkedContext.
        if (super.getContext() == null && !checkedContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the original context, not the wrapper, so the flag reflects the host's
            // configuration.
            checkedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject(), because the component behind
        // generatedComponent() is built around this fragment's context.
        ensureComponentContext();
        inject();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final Context context = componentContext;
        // A retained fragment re-attached to another activity would keep a wrapper for the old
        // one; this fails fast unless no wrapper exists yet or the wrapper still resolves to the
        // same activity.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated by this fragment see the Hilt
        // context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public void inject() {
        // Both onAttach overloads call here; the flag keeps the second call from injecting the
        // fragment again.
        if (!injected) {
            injected = true;
            ((YLFavoriteFragment_GeneratedInjector) generatedComponent()).injectYLFavoriteFragment(((YLFavoriteFragment) this));
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory through so ViewModels Hilt does not know about are still
        // created the usual way.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
