package li.yapp.sdk.core.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w1_2;

import app.data.wg_2;

import ck.b_2;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import j5.n_2;

import zj.f_2;

/**
 * Base dialog for FullScreenDialog; it injects members once on first attach through a lazily built
 * component manager.
 */
@Instrumented
public abstract class Hilt_FullScreenDialog extends n_2 implements b_2, TraceFieldInterface {
    public volatile f_2 componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContextFix;
    public boolean injected;
    public zj.i_2 contextWrapper;
    public Trace _nr_trace;

    public Hilt_FullScreenDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override //n_2
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
    /**
     * The volatile read plus the second null check under the lock keep creation to one manager
     * across threads.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }
    @Override //n_2
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final zj.i_2 contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check, since the existing wrapper holds
        // the first context.
        wg_2.c(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {}
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    @Override //n_2
    public Context getContext() {
        // Returns null while detached unless the fix flag was set; otherwise it builds or returns
        // the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public w1_2.b_2 getDefaultViewModelProviderFactory() {
        return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
    public void inject() {
        final boolean injected = this.injected;
        // Marked injected first, so later attaches skip injection.
        if (!injected) {
            this.injected = true;
            ((FullScreenDialog_GeneratedInjector) this.generatedComponent()).injectFullScreenDialog((FullScreenDialog) this);
        }
    }
    @Override //n_2
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with this fragment's wrapper so inflated views use it as their
        // context.
        return onGetLayoutInflater.cloneInContext(new zj.i_2(onGetLayoutInflater, this));
    }

    public b_2 componentManager() {
        return this.getComponentManager();
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are both fixed at the first call and never recomputed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new zj.i_2(super.getContext(), this);
            this.disableGetContextFix = wj.a_2.a(super.getContext());
        }
    }
}
