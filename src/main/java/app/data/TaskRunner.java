/*
 * Runnable whose kind field picks the work. For any kind other than 0, it saves a StoredStringList
 * into its SharedPreferences under the list's key.
 */
package app.data;

import android.content.SharedPreferences;
import java.util.Iterator;
import prefs.StoredStringList;

public final class TaskRunner
implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, StoredStringList target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                StoredStringList list = (StoredStringList)this.target;
                // Holds the values list's lock while iterating and writing, so code that
                // synchronizes on the same list cannot change it mid-save.
                synchronized (list.values) {
                    SharedPreferences.Editor editor = list.preferences.edit();
                    String key = list.key;
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = list.values.iterator();
                    while (iterator.hasNext()) {
                        String value = (String)iterator.next();
                        builder.append(value);
                        // A separator follows every value, including the last one: values a and b
                        // with separator , are stored as a,b,.
                        builder.append(list.separator);
                    }
                    // commit writes synchronously instead of queuing the write.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
            case 0: 
        }
        ((DeferredTask)this.target).getClass();
        throw null;
    }
}
