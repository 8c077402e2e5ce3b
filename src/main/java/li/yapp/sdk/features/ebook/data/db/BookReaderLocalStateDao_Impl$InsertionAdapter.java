/*
 * Holds the reusable INSERT statement for BookReaderLocalState. Its placeholders are id, hash and
 * initialPosition, and callers bind them in that order.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$InsertionAdapter extends SharedSQLiteStatement {
  public BookReaderLocalStateDao_Impl$InsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT INTO BookReaderLocalState (id, hash, initialPosition) VALUES (?, ?, ?)";
  }
}
