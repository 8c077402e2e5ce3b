/*
 * Base activity for YLPointCardFullScreenActivity that hooks it into Hilt. The constructor
 * registers an ActivityInjector as a context-available listener, so it runs during creation.
 * onCreate obtains the SavedStateHandleHolder from a lazily built ActivityComponentManager and
 * fills in creation extras when needed, and onDestroy clears that holder.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's activity factories.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.core.presentation.view.YLFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import pointcard.observers.ActivityInjector;


public abstract class Hilt_YLPointCardFullScreenActivity extends YLFragmentActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays null unless the application is a GeneratedComponentManager, because onCreate assigns
     * it only inside that condition.
     */
    public SavedStateHandleHolder creationExtrasHolder;
    public boolean injected = false;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_YLPointCardFullScreenActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application hosts Hilt components. An invalid holder
        // receives the default creation extras, so view models created later can read them.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.creationExtrasHolder = componentManagerInternal().getSavedStateHandleHolder()).isInvalid()) {
            SavedStateHandleHolder creationExtrasHolder = this.creationExtrasHolder;
            creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder creationExtrasHolder = this.creationExtrasHolder;
        // The null check covers activities whose application is not a GeneratedComponentManager,
        // where onCreate never set the holder.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    public void inject() {
        // Setting the flag first ensures the generated injector runs at most once, even if inject
        // is reached again.
        if (!this.injected) {
            this.injected = true;
            ((YLPointCardFullScreenActivity_GeneratedInjector) generatedComponent()).injectYLPointCardFullScreenActivity((YLPointCardFullScreenActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked locking on the volatile field builds exactly one ActivityComponentManager
        // across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }
}
