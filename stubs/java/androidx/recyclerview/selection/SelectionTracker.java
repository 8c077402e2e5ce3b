// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): keeps the set
// of selected keys of a RecyclerView. A tap on an item (per the ItemDetailsLookup) toggles it when the
// SelectionPredicate allows; the selection survives in the saved instance state. Only the members the
// app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectionTracker<K> {

    public abstract boolean isSelected(@Nullable K key);

    @NonNull
    public abstract Set<K> getSelection();

    public abstract boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected);

    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(@NonNull Bundle state);

    public abstract void onRestoreInstanceState(@Nullable Bundle state);

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        /**
         * This stub checks neither argument, while the library's Builder rejects an empty
         * selectionId and a RecyclerView that has no adapter yet.
         */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(selectionId, recyclerView, keyProvider, predicate, storage);
            GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    // In this stub, the only way to toggle an item is a single tap inside its
                    // selection hotspot. The library also selects an item on a long press, and
                    // once a selection exists, a plain tap anywhere on an item toggles it.
                    ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                    if (details == null || !details.inSelectionHotspot(e)) return false;
                    K key = details.getSelectionKey();
                    if (key == null) return false;
                    return tracker.toggle(key, details.getPosition());
                }
            });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }

    private static final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final SelectionPredicate<K> predicate;
        private final StorageStrategy<K> storage;
        private final LinkedHashSet<K> selection = new LinkedHashSet<>();

        DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                                SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.predicate = predicate;
            this.storage = storage;
        }

        boolean toggle(K key, int position) {
            boolean next = !selection.contains(key);
            if (!predicate.canSetStateAtPosition(position, next) || !predicate.canSetStateForKey(key, next)) return false;
            if (next && !predicate.canSelectMultiple()) clearSelection();
            if (next) selection.add(key); else selection.remove(key);
            notifyKey(key);
            return true;
        }

        @Override
        public boolean isSelected(@Nullable K key) {
            return selection.contains(key);
        }

        @NonNull
        @Override
        public Set<K> getSelection() {
            // This stub returns a copied Set. The library returns its own Selection type here.
            return new LinkedHashSet<>(selection);
        }

        @Override
        public boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected) {
            boolean changed = false;
            for (K key : keys) {
                if (!predicate.canSetStateForKey(key, selected)) continue;
                boolean did = selected ? selection.add(key) : selection.remove(key);
                if (did) notifyKey(key);
                changed |= did;
            }
            return changed;
        }

        @Override
        public boolean clearSelection() {
            if (selection.isEmpty()) return false;
            List<K> old = new ArrayList<>(selection);
            selection.clear();
            for (K key : old) notifyKey(key);
            return true;
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle state) {
            state.putBundle(stateKey(), storage.asBundle(new ArrayList<>(selection)));
        }

        @Override
        public void onRestoreInstanceState(@Nullable Bundle state) {
            if (state == null) return;
            Bundle stored = state.getBundle(stateKey());
            if (stored == null) return;
            List<K> keys = storage.asSelection(stored);
            if (keys != null) setItemsSelected(keys, true);
        }

        private String stateKey() {
            return "androidx.recyclerview.selection:" + selectionId;
        }

        private void notifyKey(K key) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int position = keyProvider.getPosition(key);
            if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                // This stub calls notifyItemChanged with no payload. The library passes
                // SelectionTracker.SELECTION_CHANGED_MARKER, so bind code that checks for that
                // payload finds none here.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
