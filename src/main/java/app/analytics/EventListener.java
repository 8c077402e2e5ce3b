/*
 * Callback contract for one event given as time, parameter bundle, origin and name.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {
  void onEvent(long time, Bundle params, String origin, String name);
}
