/*
 * Base activity that sets up dependency injection for the log-in screen. Its constructor registers
 * a HiltAuthActivityInjector to run once the context is available. Injection goes through a
 * component manager that is created once, on demand. A saved-state holder is fetched in onCreate
 * and cleared in onDestroy, and ViewModels come from Hilt's default activity factory wrapped
 * around the usual one.
 */
package li.yapp.sdk.features.auth.presentation.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ui.HiltAuthActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the log-in activity's injection, like the other activities' Hilt bases: the component
 * manager is created lazily, and fields are injected once a context is available.
 */
public abstract class Hilt_YLAuthActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in componentManager() sees a manager that another thread has
     * fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_YLAuthActivity() {
        addOnContextAvailableListener(new HiltAuthActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second null check, under componentManagerLock, stops two threads that both passed the
     * first check from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag turns repeat calls into no-ops, so fields are injected once per instance.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((YLAuthActivity_GeneratedInjector) generatedComponent()).injectYLAuthActivity((YLAuthActivity) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only fetched when the application is itself a component manager; an
        // invalid holder first gets the default creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
