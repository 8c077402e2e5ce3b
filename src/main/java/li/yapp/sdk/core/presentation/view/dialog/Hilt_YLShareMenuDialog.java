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
 * Base dialog for YLShareMenuDialog; it injects members once on first attach through a lazily
 * built component manager.
 */
@Instrumented
public abstract class Hilt_YLShareMenuDialog extends n_2 implements b_2, TraceFieldInterface {
    public volatile f_2 componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContextFix;
    public boolean injected;
    public zj.i_2 contextWrapper;
    public Trace _nr_trace;

    public Hilt_YLShareMenuDialog() {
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
     * Double-checked locking on a volatile field creates exactly one component manager.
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
        // Fails if attached again with a different activity than the one behind the cached
        // wrapper.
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
        // Returns null while detached unless the fix flag was captured as true; otherwise it
        // returns the cached wrapper.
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
        // The guard flag prevents double injection when both onAttach overloads run.
        if (!injected) {
            this.injected = true;
            ((YLShareMenuDialog_GeneratedInjector) this.generatedComponent()).injectYLShareMenuDialog((YLShareMenuDialog) this);
        }
    }
    @Override //n_2
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries this fragment's wrapper as its context.
        return onGetLayoutInflater.cloneInContext(new zj.i_2(onGetLayoutInflater, this));
    }

    public b_2 componentManager() {
        return this.getComponentManager();
    }

    public final void ensureContextWrapper() {
        // Both fields are set only the first time, from the context present at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new zj.i_2(super.getContext(), this);
            this.disableGetContextFix = wj.a_2.a(super.getContext());
        }
    }
}
