package li.yapp.sdk.features.valvilia.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an ValviLiaSearchHistory to the three placeholders of the insert statement, in column
 * order id, keyword, updated_at.
 */
public final class ValviLiaSearchHistoryDao_Impl$InsertionAdapter extends EntityInsertionAdapter<ValviLiaSearchHistory> {
    public ValviLiaSearchHistoryDao_Impl$InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, ValviLiaSearchHistory valviLiaSearchHistory) {
        ValviLiaSearchHistory valviLiaSearchHistory2 = valviLiaSearchHistory;
        // The value comes first and the placeholder index second. Swapping the two arguments would
        // bind to the wrong slot.
        statement.bindLong(1, valviLiaSearchHistory2.getId());
        if (valviLiaSearchHistory2.getKeyword() == null) {
            // A null keyword is stored as SQL NULL instead of being bound as a string.
            statement.bindNull(2);
        } else {
            statement.bindString(2, valviLiaSearchHistory2.getKeyword());
        }
        statement.bindLong(3, valviLiaSearchHistory2.getUpdatedAt());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // An id of 0 is turned into NULL so that a new row id is assigned.
        return "INSERT OR REPLACE INTO `ValviLiaSearchHistory` (`id`,`keyword`,`updated_at`) VALUES (nullif(?, 0),?,?)";
    }
}
