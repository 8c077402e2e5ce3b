package app.device;

import android.content.SharedPreferences;

import app.analytics.ErrorLogger;
import app.util.Preconditions;

import java.util.UUID;

/**
 * Counts occurrences of a monitored condition since the start of the current window and keeps
 * one sampled value among them.
 */
public final class MonitoringCounter {
    public final long windowMillis;
    public final String keyPrefix;
    public final PreferenceStore owner;

    public MonitoringCounter(PreferenceStore owner, long windowMillis) {
        this.owner = owner;
        Preconditions.checkNotEmpty("monitoring");
        Preconditions.checkArgument(windowMillis > 0L);
        keyPrefix = "monitoring";
        this.windowMillis = windowMillis;
    }

    public final void recordValue(String value) {
        SharedPreferences preferences = owner.preferences;
        // A start of 0 means no window has begun, so one is started before counting.
        if (preferences.getLong(keyPrefix.concat(":start"), 0L) == 0L) {
            restartWindow();
        }
        if (value == null) {
            value = "";
        }
        // Reading and updating the count is synchronized so two calls in this process cannot both
        // read the same count.
        synchronized (this) {
            long count = owner.preferences.getLong(keyPrefix.concat(":count"), 0L);
            if (count > 0L) {
                // Generate a random positive long.
                long myRand = UUID.randomUUID().getLeastSignificantBits() & 0x7FFFFFFFFFFFFFFFL;
                long countOfThis = count + 1L;
                // The new value is kept with probability 1 / countOfThis, so every recorded
                // value is equally likely to be the one stored.
                long countBoundary = Long.MAX_VALUE / countOfThis;
                SharedPreferences.Editor editor = owner.preferences.edit();
                if (myRand < countBoundary) {
                    editor.putString(keyPrefix.concat(":value"), value);
                }
                editor.putLong(keyPrefix.concat(":count"), countOfThis);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = owner.preferences.edit();
                // Always put the first value.
                editor.putString(keyPrefix.concat(":value"), value);
                editor.putLong(keyPrefix.concat(":count"), 1L);
                editor.apply();
            }
        }

    }

    /**
     * Restarts monitoring window, so that the next value would be taken regardless of previous
     * values recorded.
     */
    public final void restartWindow() {
        ((ErrorLogger) owner.getClock()).getClass();
        long millis = System.currentTimeMillis();
        SharedPreferences.Editor editor = owner.preferences.edit();
        // Clear counters.
        editor.remove(keyPrefix.concat(":count"));
        editor.remove(keyPrefix.concat(":value"));
        editor.putLong(keyPrefix.concat(":start"), millis);
        // commit writes synchronously, so the new start is stored before the count is updated.
        editor.commit();
    }
}
