/*
 * Caches one long from preferences under a fixed key. The stored value is read only on the first
 * getValue, and later reads return the cached field. setValue writes through the editor with apply
 * and updates the cache.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class LongPreference {
    public final long defaultValue;
    public final String key;
    public boolean loaded;
    public final PreferencesStore storage;
    public long value;

    public LongPreference(PreferencesStore store, String str, long j10) {
        this.storage = store;
        sc.o_2.f(str);
        this.key = str;
        this.defaultValue = j10;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // A missing key yields defaultValue. That default is then cached just like a stored
            // value.
            this.value = this.storage.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(long j10) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putLong(this.key, j10);
        edit.apply();
        // loaded is not set here, so the first getValue after a setValue still reads the
        // preferences once.
        this.value = j10;
    }
}
