/*
 * Builds Firebase data-collection settings storage on demand: each get call reads the app's
 * persistence key and its Publisher component and creates a new DataCollectionConfigStorage for
 * the stored context. Nothing is cached, so repeated calls yield separate objects.
 */
package app.core;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.DataCollectionConfigStorage;

import com.google.firebase.events.Publisher;

import com.google.firebase.inject.Provider;

public final class ServiceFactory implements Provider {

    public final FirebaseApp app;

    public final Context context;

    public ServiceFactory(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public final Object get() {
        FirebaseApp app = this.app;
        String persistenceKey = app.getPersistenceKey();
        Publisher publisher = app.get(Publisher.class);
        Context context = this.context;
        return new DataCollectionConfigStorage(context, persistenceKey, publisher);
    }
}
