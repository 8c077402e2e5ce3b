/*
 * Builds NotificationChannelBuilder objects for Dagger, resolving a Context from the stored
 * provider on each get() call and passing it to the builder's constructor through newInstance.
 */
package li.yapp.sdk.features.notification.presentaion.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationChannelBuilder_Factory implements Factory<NotificationChannelBuilder> {
  public final Provider<Context> contextProvider;

  public NotificationChannelBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelBuilder get() {
    // The Context is fetched only when a builder is requested, and each request creates a new
    // builder.
    return newInstance(contextProvider.get());
  }

  public static NotificationChannelBuilder_Factory create(Provider<Context> contextProvider) {
    return new NotificationChannelBuilder_Factory(contextProvider);
  }

  public static NotificationChannelBuilder newInstance(Context context) {
    return new NotificationChannelBuilder(context);
  }
}
