/*
 * Lazily creates a per-service Hilt component manager and injects the messaging service's fields
 * from it in onCreate, before the FirebaseMessagingService base onCreate runs. componentManager
 * uses double-checked locking on a volatile field, so only one manager is built. inject is guarded
 * by a plain, unsynchronized flag.
 */
package li.yapp.sdk.core.service;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_YLFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so if injection throws, a later inject call
        // will not retry.
        this.injected = true;
        ((YLFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectYLFirebaseMessagingService((YLFirebaseMessagingService) this);
    }

    public final ServiceComponentManager componentManager() {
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
    public void onCreate() {
        // Fields are assigned before super.onCreate, so any code reached during the base class
        // startup already sees them.
        inject();
        super.onCreate();
    }
}
