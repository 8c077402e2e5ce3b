package li.yapp.sdk.core.service;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLFirebaseMessagingService: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLFirebaseMessagingService_GeneratedInjector {
  void injectYLFirebaseMessagingService(YLFirebaseMessagingService yLFirebaseMessagingService);
}
