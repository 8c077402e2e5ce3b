package li.yapp.sdk.features.point2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ck.b_2;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import app.data.wg_2;

import zj.f_2;
import zj.i_2;

/**
 * Injection base for YLPointCardFragment: wraps context, creates the component lazily and injects
 * fields once.
 */
public abstract class Hilt_YLPointCardFragment extends YLBaseFragment implements b_2 {
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public i_2 fragmentContextWrapper;
    public boolean usesHiltContext;

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and not flagged to keep the wrapper.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        // A later attach with a different activity fails this check.
        super.onAttach(activity);
        i_2 context = this.fragmentContextWrapper;
        wg_2.c(context == null || f_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new i_2(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // First call fixes the wrapper and usesHiltContext; later calls change nothing.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new i_2(super.getContext(), this);
            this.usesHiltContext = wj.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Flag first, so a second onAttach does not repeat injection.
            this.injected = true;
            ((YLPointCardFragment_GeneratedInjector) generatedComponent()).injectYLPointCardFragment((YLPointCardFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final f_2 componentManagerInternal() {
        // Double-checked locking keeps creation to one manager across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public b_2 componentManager() {
        return componentManagerInternal();
    }
}
