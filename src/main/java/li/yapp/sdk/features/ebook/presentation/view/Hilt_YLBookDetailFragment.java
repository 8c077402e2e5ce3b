/*
 * Hilt base for YLBookDetailFragment. It wraps the fragment's context in a component context,
 * creates the FragmentComponentManager lazily and injects the fragment once. Both onAttach
 * overloads build the wrapper before inject asks the component for its injector. getContext, the
 * layout inflater and the default ViewModel factory all return Hilt-aware versions.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_YLBookDetailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Stays null until the first initializeComponentContext call and is then reused, even if a
     * later super.getContext() returns a different context.
     */
    public ContextWrapper componentContext;

    /**
     * Read once, together with componentContext. When true, getContext keeps returning the cached
     * wrapper after super.getContext() has become null.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile, so the unlocked first check in fragmentComponentManager sees a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager is set, and the
        // inner test keeps two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before the injector runs, so if both onAttach overloads fire, the
        // fragment is injected only once.
        if (!this.injected) {
            this.injected = true;
            ((YLBookDetailFragment_GeneratedInjector) generatedComponent()).injectYLBookDetailFragment((YLBookDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment with the fix enabled gets null; otherwise the wrapper is built if
        // needed and returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameActivity = true;
        // Fails when a wrapper already exists for a different activity, as when one fragment
        // instance is attached to a new activity. A first attach, or the same activity again,
        // passes.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
