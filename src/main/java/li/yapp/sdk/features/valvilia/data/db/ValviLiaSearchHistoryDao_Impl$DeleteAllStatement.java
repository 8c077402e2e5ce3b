/*
 * Holds the shared Room statement that deletes every row of ValviLiaSearchHistory. Callers acquire
 * it, run it and release it, so the one compiled statement is reused.
 */
package li.yapp.sdk.features.valvilia.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ValviLiaSearchHistoryDao_Impl$DeleteAllStatement extends SharedSQLiteStatement {
    public ValviLiaSearchHistoryDao_Impl$DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ValviLiaSearchHistory";
    }
}
