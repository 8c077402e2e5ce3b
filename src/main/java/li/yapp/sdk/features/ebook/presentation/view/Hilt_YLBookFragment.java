package li.yapp.sdk.features.ebook.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import app.data.wg_2;

public abstract class Hilt_YLBookFragment extends YLBaseFragment implements ck.b_2 {

    public zj.i_2 componentContext;

    public boolean getContextFixDisabled;

    public volatile zj.f_2 componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Runs only while componentContext is null; after the first call the wrapper and the fix flag
     * stay fixed for the life of the fragment.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new zj.i_2(super.getContext(), this);
            this.getContextFixDisabled = wj.a_2.a(super.getContext());
        }
    }

    @Override // ck.b_2
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The volatile read skips the lock once the manager exists; the second null check inside the
     * lock stops a duplicate instance.
     */
    public final zj.f_2 fragmentComponentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public zj.f_2 createComponentManager() {
        return new zj.f_2(this);
    }

    /**
     * The flag makes this idempotent, so it can be called from both onAttach overloads and
     * injection still runs once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((YLBookFragment_GeneratedInjector) generatedComponent()).injectYLBookFragment((YLBookFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless the fix is disabled.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        zj.i_2 currentContext = this.componentContext;
        boolean sameActivity = true;
        // Retaining this fragment across activities trips this check, since the wrapped context is
        // never rebuilt.
        if (currentContext != null && zj.f_2.b(currentContext) != activity) {
            sameActivity = false;
        }
        wg_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public ck.b_2 componentManager() {
        return fragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries this fragment's wrapper context into its inflated views.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new zj.i_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
