// Stand-in for Groupie (com.github.lisawray.groupie:groupie), which the registry does not serve: a group of
// items shown by a GroupAdapter. Only the members the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Told when the group's items change, so the adapter showing it can refresh. */
    interface Observer {
        void onChanged(@NonNull Group group);
    }

    void registerGroupDataObserver(@NonNull Observer observer);

    void unregisterGroupDataObserver(@NonNull Observer observer);
}
