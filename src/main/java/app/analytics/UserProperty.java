/*
 * Record of a named property with its origin, creation time, debug flag and trigger timeout; only
 * the active flag can change after construction.
 */
package app.analytics;

public final class UserProperty {

    public final long creationTimestamp;
    public final boolean debugMode;
    public final String name;
    public final String origin;


    public final long triggerTimeout;
    public boolean active;
    /**
     * Short form: debug off and a zero trigger timeout.
     */
    public UserProperty(long creationTimestamp, String origin, String name) {
        this(origin, name, creationTimestamp, false, 0);
    }
    public UserProperty(String origin, String name, long creationTimestamp, boolean debugMode, long triggerTimeout) {
        this.origin = origin;
        this.name = name;
        this.creationTimestamp = creationTimestamp;
        this.active = false;
        this.debugMode = debugMode;
        this.triggerTimeout = triggerTimeout;
    }
}
