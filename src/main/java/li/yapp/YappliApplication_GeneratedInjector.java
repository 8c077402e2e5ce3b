package li.yapp;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YappliApplication: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YappliApplication_GeneratedInjector {
  /**
   * Fills every injected member of the given instance in one call.
   */
  void injectYappliApplication(YappliApplication yappliApplication);
}
