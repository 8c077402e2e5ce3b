/*
 * Hilt base for the notification dialog: on attach it wraps the host context once, then injects
 * the fields of the concrete YLNotificationDialogFragment through the generated component. The
 * component manager is built lazily and shared by generatedComponent and inject. getContext and
 * layout inflation reuse the stored wrapper, so views and view models resolve through that same
 * component. Both onAttach overloads run the same wrap-then-inject order, and the null check and
 * the injected flag make repeated calls harmless. A trace object can also be stored through
 * _nr_setTrace.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_YLNotificationDialogFragment extends DialogFragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Null until the first attach, or until a getContext call that gets past its guard; nothing
     * here clears it, so later attaches keep the first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the unwrapped host context in the same step as the wrapper; while false,
     * getContext returns null whenever the fragment has no host context.
     */
    public boolean fragmentGetContextFixDisabled;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public Trace _nr_trace;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    // Lazily creates the component manager once, guarded by double-checked locking.
    public final FragmentComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper previousContext = this.componentContext;
        // Passes on a first attach, or on a re-attach to the same activity, and throws otherwise,
        // since the wrapper and the injected fields stay tied to the first host.
        Preconditions.checkState(previousContext == null || FragmentComponentManager.findActivity(previousContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: when detached with the flag false, this returns null; with the flag true, it
        // returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built from the component, and any other view model falls back to
        // the factory from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the call, so a nested call returns early; the cast means this
        // base only works for YLNotificationDialogFragment, and any other subclass fails here at
        // attach.
        this.injected = true;
        ((YLNotificationDialogFragment_GeneratedInjector) generatedComponent()).injectYLNotificationDialogFragment((YLNotificationDialogFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the Hilt wrapper, so views this fragment inflates get a context bound
        // to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both even if
        // the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach may route into onAttach(Activity), which already wraps and injects; the
        // two calls below are then no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
