// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): maps adapter
// positions to selection keys and back. Only the members the app calls.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(@NonNull K key);

    final boolean hasAccess(int scope) {
        return scope == this.scope;
    }
}
