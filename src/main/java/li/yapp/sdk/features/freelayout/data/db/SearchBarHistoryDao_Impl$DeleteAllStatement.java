/*
 * Holds the reusable statement that removes every row from SearchBarHistory, tied to the given
 * Room database.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchBarHistoryDao_Impl$DeleteAllStatement extends SharedSQLiteStatement {
    public SearchBarHistoryDao_Impl$DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SearchBarHistory";
    }
}
