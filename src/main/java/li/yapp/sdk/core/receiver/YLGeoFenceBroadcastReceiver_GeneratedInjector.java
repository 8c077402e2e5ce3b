package li.yapp.sdk.core.receiver;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLGeoFenceBroadcastReceiver: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLGeoFenceBroadcastReceiver_GeneratedInjector {
  void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver);
}
