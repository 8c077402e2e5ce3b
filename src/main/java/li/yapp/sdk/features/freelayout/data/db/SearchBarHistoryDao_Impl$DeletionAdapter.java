/*
 * Deletes one SearchBarHistory row matched by id. Room binds the entity's id into the DELETE
 * below.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchBarHistoryDao_Impl$DeletionAdapter extends EntityDeletionOrUpdateAdapter<SearchBarHistory> {
    public SearchBarHistoryDao_Impl$DeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SearchBarHistory searchBarHistory) {
        // Only the id is bound, so url and keyword are ignored, and an id matching no row deletes
        // nothing.
        supportSQLiteStatement.bindLong(1, searchBarHistory.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SearchBarHistory` WHERE `id` = ?";
    }
}
