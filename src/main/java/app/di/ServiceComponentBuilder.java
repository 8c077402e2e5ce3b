package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Builds the service component that Hilt's ServiceComponentManager asks for when a Hilt service
 * is created.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final YappliAppComponent component;

  public Service service;

  public ServiceComponentBuilder(YappliAppComponent component) {
    this.component = component;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  /**
   * Each call returns a new FirebaseServiceComponent. Only the app component is shared.
   */
  @Override
  public ServiceComponent build() {
    return new FirebaseServiceComponent(component);
  }
}
