package li.yapp.sdk.features.valvilia.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import j5.p_2;

import app.data.wg_2;

/**
 * Hilt base class for the free-word search fragment. It also holds a tracing field that is set
 * through _nr_setTrace.
 */
@Instrumented
public abstract class Hilt_YLValviLiaFreeWordSearchFragment extends p_2 implements ck.b_2, TraceFieldInterface {
    public volatile zj.f_2 componentManager;
    public Trace _nr_trace;
    public zj.i_2 componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The no-argument constructor is kept alongside the layout-id constructor below, so both
     * creation paths work.
     */
    public Hilt_YLValviLiaFreeWordSearchFragment() {
    }

    public ck.b_2 componentManager() {
        return getComponentManager();
    }

    // Wraps the host context once so that views inflated here can be injected.
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new zj.i_2(super.getContext(), this);
            this.disableGetContextFix = wj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Reports null while detached, unless disableGetContextFix keeps returning the wrapper
        // created on the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a cloned inflater with an injecting wrapper lets child views reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(new zj.i_2(onGetLayoutInflater, this));
    }

    public zj.f_2 createComponentManager() {
        return new zj.f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final zj.f_2 getComponentManager() {
        // The field is volatile and checked twice around the lock, so only one component manager
        // is ever assigned.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Passes the content layout id to the superclass, which inflates that layout as the fragment's
     * view.
     */
    public Hilt_YLValviLiaFreeWordSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        zj.i_2 contextWrapper = this.componentContext;
        // Throws if the fragment is attached again to a different activity, because the stored
        // wrapper would still reference the old one.
        wg_2.c(contextWrapper == null || zj.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Any exception thrown while storing the trace is swallowed, so tracing can never break
        // the fragment.
        try {
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public void inject() {
        // Injection is one-time, because both onAttach overloads call this method.
        if (!this.injected) {
            this.injected = true;
            ((YLValviLiaFreeWordSearchFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaFreeWordSearchFragment((YLValviLiaFreeWordSearchFragment) this);
        }
    }
}
