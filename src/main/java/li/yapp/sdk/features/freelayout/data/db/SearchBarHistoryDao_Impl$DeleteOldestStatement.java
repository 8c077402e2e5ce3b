/*
 * Holds the reusable statement that removes one SearchBarHistory row, the one with the lowest id.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchBarHistoryDao_Impl$DeleteOldestStatement extends SharedSQLiteStatement {
    public SearchBarHistoryDao_Impl$DeleteOldestStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The subquery picks the smallest id. On an empty table it yields nothing, so no row is
        // deleted.
        return "DELETE FROM SearchBarHistory WHERE id IN (SELECT id FROM SearchBarHistory ORDER BY id ASC LIMIT 1)";
    }
}
