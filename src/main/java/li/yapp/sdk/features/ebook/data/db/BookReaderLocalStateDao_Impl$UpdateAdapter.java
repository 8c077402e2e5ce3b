/*
 * Holds the reusable UPDATE statement: placeholder 1 is hash, 2 is initialPosition and 3 is the id
 * in the WHERE clause, so the key binds last.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$UpdateAdapter extends SharedSQLiteStatement {
  public BookReaderLocalStateDao_Impl$UpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE BookReaderLocalState SET hash = ?, initialPosition = ? WHERE id = ?";
  }
}
