/*
 * Performs one update of hash and initialPosition on rows matching an id, inside a transaction on
 * the DAO's shared UPDATE statement, and returns Unit.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BookReaderLocalStateDao_Impl$UpdateCallable implements Callable {
  public final long hash;

  public final String id;

  public final String initialPosition;

  public final BookReaderLocalStateDao_Impl dao;

  /**
   * Takes initialPosition before id, unlike the insert callable; the DAO passes its arguments in
   * this order.
   */
  public BookReaderLocalStateDao_Impl$UpdateCallable(long hash, String initialPosition, String id,
      BookReaderLocalStateDao_Impl dao) {
    this.dao = dao;
    this.hash = hash;
    this.initialPosition = initialPosition;
    this.id = id;
  }

  @Override
  public final Object call() throws Exception {
    final SupportSQLiteStatement stmt = this.dao.__updateAdapterOfBookReaderLocalState.acquire();
    stmt.bindLong(1, hash);
    if (initialPosition == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, initialPosition);
    }
    // A null id binds NULL. Because id = NULL is never true in SQL, no row is updated in that
    // case.
    if (id == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, id);
    }
    this.dao.__db.beginTransaction();
    try {
      // Zero matched rows is not an error, and the affected-row count is discarded.
      stmt.executeUpdateDelete();
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
      this.dao.__updateAdapterOfBookReaderLocalState.release(stmt);
    }
  }
}
