package li.yapp.sdk.features.point2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ck.b_2;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import j5.p_2;

import app.data.wg_2;

import zj.f_2;
import zj.i_2;

/**
 * Same injection base as the other point card fragments, plus a trace field for the
 * instrumentation agent.
 */
@Instrumented
public abstract class Hilt_YLPointCardContentFragment extends p_2 implements b_2, TraceFieldInterface {
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public i_2 fragmentContextWrapper;
    public boolean injected = false;
    /**
     * Holds the trace handed in by _nr_setTrace; nothing in this class reads it.
     */
    public Trace _nr_trace;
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
        // Null only when detached and the wrapper is not meant to outlive the base context.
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
        // Reattaching to a different activity fails this check, so the fragment must not be
        // retained across activities.
        super.onAttach(activity);
        i_2 context = this.fragmentContextWrapper;
        wg_2.c(context == null || f_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views get the wrapped context through the cloned inflater.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new i_2(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Wrapper and flag are fixed on first call and never rebuilt.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new i_2(super.getContext(), this);
            this.usesHiltContext = wj.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so repeated attach calls inject once.
            this.injected = true;
            ((YLPointCardContentFragment_GeneratedInjector) generatedComponent()).injectYLPointCardContentFragment((YLPointCardContentFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final f_2 componentManagerInternal() {
        // Double-checked locking on the volatile field creates the manager exactly once.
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

    @Override
    public void _nr_setTrace(Trace trace) {
        // Assignment is wrapped so a failure while storing the trace never escapes into the
        // caller.
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
