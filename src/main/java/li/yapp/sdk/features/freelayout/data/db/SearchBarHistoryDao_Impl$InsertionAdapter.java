/*
 * Inserts a SearchBarHistory entity by binding its id, url and keyword, in that order, to the
 * three placeholders of the INSERT below.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchBarHistoryDao_Impl$InsertionAdapter extends EntityInsertionAdapter<SearchBarHistory> {
    public SearchBarHistoryDao_Impl$InsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    protected final void bind(SupportSQLiteStatement supportSQLiteStatement, SearchBarHistory searchBarHistory) {
        supportSQLiteStatement.bindLong(1, searchBarHistory.getId());
        // Null url or keyword is bound explicitly as SQL NULL rather than passed to bindString.
        if (searchBarHistory.getUrl() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, searchBarHistory.getUrl());
        }
        if (searchBarHistory.getKeyword() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, searchBarHistory.getKeyword());
        }
    }

    @Override
    protected final String createQuery() {
        // nullif(?, 0) sends an id of 0 to the table as NULL, while any other id, such as 5, is
        // inserted as given. OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `SearchBarHistory` (`id`,`url`,`keyword`) VALUES (nullif(?, 0),?,?)";
    }
}
