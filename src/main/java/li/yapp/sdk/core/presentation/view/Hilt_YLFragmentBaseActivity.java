/*
 * Connects YLFragmentBaseActivity to Hilt injection. The constructor registers a context-available
 * listener that calls inject(), which fills the subclass's fields once from the lazily built
 * activity component. onCreate fetches a SavedStateHandleHolder from the component manager and
 * seeds it with the default view model creation extras, onDestroy clears it, and
 * getDefaultViewModelProviderFactory wraps the default factory through Hilt.
 */
package li.yapp.sdk.core.presentation.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLFragmentBaseActivity extends YLFragmentActivity implements GeneratedComponentManager {
    /**
     * Built on first use in activityComponentManager; volatile so the unlocked null check there
     * sees a fully published object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_YLFragmentBaseActivity() {
        addOnContextAvailableListener(new FragmentBaseActivityContextListener(this));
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
                // Second check under the lock keeps two threads that both saw null from building
                // two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so a repeated context callback skips the injector.
            injected = true;
            ((YLFragmentBaseActivity_GeneratedInjector) generatedComponent())
                    .injectYLFragmentBaseActivity((YLFragmentBaseActivity) this);
        }
    }

    public SavedStateHandleHolder extrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the application is not a component manager, extrasHolder stays null and onDestroy
        // has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder extrasHolder = activityComponentManager()
                    .getSavedStateHandleHolder();
            this.extrasHolder = extrasHolder;

            // Extras are only written when the holder reports itself invalid.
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
