/*
 * Builds the singleton component lazily and injects the application from it once. componentManager
 * holds a supplier that ApplicationComponentManager calls on the first generatedComponent request.
 * hiltInternalInject, run from onCreate, casts that component to
 * YappliApplication_GeneratedInjector to set the fields.
 */
package li.yapp;

import app.di.YappliAppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.point2.di.Point2Module;

/**
 * Hilt base of the application: owns the singleton component (YappliAppComponent, created once on
 * first use) and injects the application's fields before BaseApplication.onCreate runs.
 */
public abstract class Hilt_YappliApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    /**
     * Set before the inject call, so a second hiltInternalInject call does nothing, and an
     * injection that throws is not retried.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Creates all nine modules with default constructors. Only ApplicationContextModule
            // takes an argument: this application as its context.
            return new YappliAppComponent(new ApplicationContextModule(Hilt_YappliApplication.this),
                    new ApplicationModule(), new CoroutineModule(), new HealthCareModule(), new NetworkModule(),
                    new OkHttpClientModule(), new Point2Module(), new RoomModule(), new RuntimeConfigModule());
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Asking for the component here is what triggers the supplier on first use; later calls
        // get the same instance from the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The fields must be set before BaseApplication.onCreate reads them.
        hiltInternalInject();
        super.onCreate();
    }

    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((YappliApplication_GeneratedInjector) generatedComponent()).injectYappliApplication(UnsafeCasts.<YappliApplication>unsafeCast(this));
        }
    }
}
