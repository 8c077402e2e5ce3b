package li.yapp.sdk.features.point2.presentation.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ck.b_2;

import li.yapp.sdk.core.presentation.view.YLFragmentActivity;

import observers.ContextAvailableListener;

import zj.g_2;

/**
 * Activity base that injects through a context-available listener and ties creation extras to its
 * lifetime.
 */
public abstract class Hilt_YLPointCardFullScreenActivity extends YLFragmentActivity implements b_2 {
    public volatile zj.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public g_2 creationExtrasHolder;
    public boolean injected = false;

    public zj.a_2 createComponentManager() {
        return new zj.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_YLPointCardFullScreenActivity() {
        // Registered in the constructor so injection runs when the context becomes available,
        // before subclass onCreate code.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are captured only when the application provides components and the holder reports
        // it needs them.
        if ((getApplication() instanceof b_2) && (this.creationExtrasHolder = componentManagerInternal().b()).a()) {
            g_2 creationExtrasHolder = this.creationExtrasHolder;
            creationExtrasHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g_2 creationExtrasHolder = this.creationExtrasHolder;
        if (creationExtrasHolder != null) {
            // Cleared on destroy so the holder does not keep this activity's extras after it is
            // gone.
            creationExtrasHolder.a = null;
        }
    }

    public void inject() {
        // Flag stops repeated injection if the listener fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((YLPointCardFullScreenActivity_GeneratedInjector) generatedComponent()).injectYLPointCardFullScreenActivity((YLPointCardFullScreenActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final zj.a_2 componentManagerInternal() {
        // Double-checked locking over the volatile field builds one manager.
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
