package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the service component (FirebaseServiceComponent): the injectors of the app's Hilt
 * services.
 */
public abstract class BaseServiceComponent implements ServiceComponent, GeneratedComponent,
    li.yapp.sdk.core.service.YLFirebaseMessagingService_GeneratedInjector {
}
