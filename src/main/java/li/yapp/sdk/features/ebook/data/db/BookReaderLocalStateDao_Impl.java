/*
 * Implements BookReaderLocalStateDao on Room. Insert and update wrap small callables that bind the
 * shared statements held here and run them through CoroutinesRoom as suspending writes. The read
 * builds a pooled query, maps each cursor row to a BookReaderLocalState and returns the list. The
 * callables reach __db and both adapters through their dao reference, so every call shares these
 * fields.
 */
package li.yapp.sdk.features.ebook.data.db;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BookReaderLocalStateDao_Impl implements BookReaderLocalStateDao {
    public final RoomDatabase __db;

  /**
   * Both adapters are built once in the constructor from the same database and reused by every
   * insert or update call.
   */
  public final BookReaderLocalStateDao_Impl$InsertionAdapter __insertionAdapterOfBookReaderLocalState;

  public final BookReaderLocalStateDao_Impl$UpdateAdapter __updateAdapterOfBookReaderLocalState;

  public BookReaderLocalStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookReaderLocalState = new BookReaderLocalStateDao_Impl$InsertionAdapter(__db);
    this.__updateAdapterOfBookReaderLocalState = new BookReaderLocalStateDao_Impl$UpdateAdapter(__db);
  }

  @Override
  public Object insertBookLocalState(final String id, final long hash, final String initialPosition,
      Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable as a transaction. The callable takes hash
    // before id.
    return CoroutinesRoom.execute(__db, true, new BookReaderLocalStateDao_Impl$InsertCallable(hash, id, initialPosition, this), continuation);
  }

  @Override
  public Object updateBookLocalState(final String id, final long hash, final String initialPosition,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new BookReaderLocalStateDao_Impl$UpdateCallable(hash, initialPosition, id, this), continuation);
  }

  @Override
  public Object bookLocalState(final String id,
      Continuation<? super List<BookReaderLocalState>> continuation) {
    // Rows come back sorted by hash, largest first. If several rows share an id, hashes 5 and 9
    // return as [9, 5].
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM BookReaderLocalState WHERE id = ? ORDER BY hash DESC", 1);
    // A null id binds NULL, which matches no row, so the list comes back empty.
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, id);
    }
      CancellationSignal cancellationSignal = new CancellationSignal();
      // Runs the query as a cancellable suspending call
      return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<BookReaderLocalState>>() {
        @Override
        public List<BookReaderLocalState> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, statement, false, null);
          try {
            // Column positions are looked up once, before the loop. A missing column throws here
            // instead of reading the wrong field.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfInitialPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPosition");
            // The list is presized to the row count. An empty result yields an empty list, never
            // null.
            final List<BookReaderLocalState> _result = new ArrayList<BookReaderLocalState>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BookReaderLocalState _item;
              final int _tmpLocalId;
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpHash;
              _tmpHash = _cursor.getLong(_cursorIndexOfHash);
              final int _tmpInitialPosition;
              _tmpInitialPosition = _cursor.getInt(_cursorIndexOfInitialPosition);
              _item = new BookReaderLocalState(_tmpLocalId,_tmpId,_tmpHash,_tmpInitialPosition);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Runs even if mapping throws: it closes the cursor and returns the pooled query,
            // which must not be used afterwards.
            _cursor.close();
            statement.release();
          }
        }
      }, continuation);
  }

  /**
   * Empty because this DAO's queries use no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
