/*
 * Listener receiving an origin, an int code, a throwable, raw bytes and a map.
 */
package app.analytics;

import java.util.Map;

public interface LogListener {
    void log(String origin, int code, Throwable info, byte[] data, Map map);
}
