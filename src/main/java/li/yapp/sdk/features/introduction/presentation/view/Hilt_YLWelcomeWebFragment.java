/*
 * Base class that wires Hilt injection into YLWelcomeWebFragment. On attach it creates one
 * component context wrapper and then injects the fragment. getContext and the layout inflater both
 * hand out that wrapper, so code that uses them sees the component context. The componentContext
 * and injected2 fields make wrapper creation and injection happen only once per instance.
 */
package li.yapp.sdk.features.introduction.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_YLWelcomeWebFragment extends YLCustomDetailFragment {
    /**
     * Stays null until the first onAttach or getContext call needs it; after that it is reused.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext uses
     * it to decide whether to return the wrapper once the fragment has no context.
     */
    public boolean hasHiltParent;
    /**
     * Guards inject so that the fragment receives its dependencies at most once.
     */
    public boolean injected2 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, the new activity must be the one the wrapper resolves to;
        // otherwise checkState throws with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    /**
     * Runs before inject because inject resolves the component through the wrapper; it builds the
     * wrapper only on the first call.
     */
    private void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. The method then returns null, unless the
        // fix-disabled flag is set, in which case it returns the existing wrapper.
        if (super.getContext() == null && !this.hasHiltParent) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, and the flag keeps the second call from injecting
        // again.
        if (!this.injected2) {
            this.injected2 = true;
            ((YLWelcomeWebFragment_GeneratedInjector) generatedComponent()).injectYLWelcomeWebFragment((YLWelcomeWebFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views it inflates get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
