/*
 * Performs one insert of a book reader state row on the DAO's shared INSERT statement, inside a
 * transaction, and returns Unit for the coroutine wrapper.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BookReaderLocalStateDao_Impl$InsertCallable implements Callable {
  public final long hash;

  public final String id;

  public final String initialPosition;

  public final BookReaderLocalStateDao_Impl dao;

  public BookReaderLocalStateDao_Impl$InsertCallable(long hash, String id, String initialPosition,
      BookReaderLocalStateDao_Impl dao) {
    this.dao = dao;
    this.hash = hash;
    this.id = id;
    this.initialPosition = initialPosition;
  }

  @Override
  public final Object call() throws Exception {
    // acquire and release must pair, and the finally block below ensures this even when the insert
    // throws.
    final SupportSQLiteStatement stmt = this.dao.__insertionAdapterOfBookReaderLocalState.acquire();
    // Bind indexes follow the INSERT column order: 1 is id, 2 is hash, 3 is initialPosition. Null
    // strings bind as SQL NULL.
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    stmt.bindLong(2, hash);
    if (initialPosition == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, initialPosition);
    }
    this.dao.__db.beginTransaction();
    try {
      stmt.executeInsert();
      // Without this success mark, endTransaction would roll the insert back.
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
      this.dao.__insertionAdapterOfBookReaderLocalState.release(stmt);
    }
  }
}
