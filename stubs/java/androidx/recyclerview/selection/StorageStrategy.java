// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): how the
// tracker keeps its selected keys in a Bundle. Only the members the app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {
    private final Class<K> type;

    StorageStrategy(@NonNull Class<K> type) {
        this.type = type;
    }

    @NonNull
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(@NonNull Class<K> type) {
        return new ParcelableStorage<>(type);
    }

    @NonNull
    abstract Bundle asBundle(@NonNull List<K> selection);

    @Nullable
    abstract List<K> asSelection(@NonNull Bundle state);

    private static final class ParcelableStorage<K extends Parcelable> extends StorageStrategy<K> {
        private static final String KEY = "androidx.recyclerview.selection.entries";
        private final Class<K> type;

        ParcelableStorage(Class<K> type) {
            super(type);
            this.type = type;
        }

        @NonNull
        @Override
        Bundle asBundle(@NonNull List<K> selection) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(KEY, new ArrayList<>(selection));
            return bundle;
        }

        @Nullable
        @Override
        @SuppressWarnings("deprecation")
        List<K> asSelection(@NonNull Bundle state) {
            bundleClassLoader(state);
            // This stub stores no key type and casts each entry to the class, so an entry of
            // another type throws ClassCastException. The library records the key type's name and
            // returns null when it differs.
            ArrayList<Parcelable> stored = state.getParcelableArrayList(KEY);
            if (stored == null) return null;
            List<K> keys = new ArrayList<>();
            for (Parcelable p : stored) keys.add(type.cast(p));
            return keys;
        }

        private void bundleClassLoader(Bundle state) {
            state.setClassLoader(type.getClassLoader());
        }
    }
}
