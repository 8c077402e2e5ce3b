/*
 * Hooks YLMainActivity into Hilt. A MainActivityContextListener added in the constructor calls
 * inject() once a Context exists, and inject() fills the subclass's fields a single time from the
 * activity component, whose manager is built lazily. onCreate obtains the SavedStateHandleHolder
 * from that manager and, if it reports invalid, gives it the default view model creation extras;
 * onDestroy clears it. The default ViewModel factory is wrapped through Hilt's activity factory.
 */
package li.yapp.sdk.core.presentation.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLMainActivity extends YLFragmentActivity implements GeneratedComponentManager {
    /**
     * Null until activityComponentManager first runs; volatile so readers outside the lock see the
     * finished object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_YLMainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under componentManagerLock so concurrent first callers end up sharing
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag flips before the injector call, so later context callbacks return at once.
        if (!injected) {
            injected = true;
            ((YLMainActivity_GeneratedInjector) generatedComponent()).injectYLMainActivity((YLMainActivity) this);
        }
    }

    public SavedStateHandleHolder extrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only applications that are component managers get a holder; otherwise extrasHolder stays
        // null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder extrasHolder = activityComponentManager()
                    .getSavedStateHandleHolder();
            this.extrasHolder = extrasHolder;

            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
