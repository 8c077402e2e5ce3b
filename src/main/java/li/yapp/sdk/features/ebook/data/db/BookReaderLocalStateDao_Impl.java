package li.yapp.sdk.features.ebook.data.db;

import app.analytics.c0_2;
import app.analytics.m0_2;
import app.analytics.w_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import fl.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jl.d_2;

/**
 * Room DAO for BookReaderLocalState rows. Each write runs in its own transaction, and reads are
 * cancellable.
 */
public final class BookReaderLocalStateDao_Impl implements BookReaderLocalStateDao {
    public final RoomDatabase __db;

  public final BookReaderLocalStateDao_Impl$InsertionAdapter __insertionAdapterOfBookReaderLocalState;

  public final BookReaderLocalStateDao_Impl$UpdateAdapter __updateAdapterOfBookReaderLocalState;

  public BookReaderLocalStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The two statements are built once per DAO and shared by every insert and update call.
    this.__insertionAdapterOfBookReaderLocalState = new BookReaderLocalStateDao_Impl$InsertionAdapter(__db);
    this.__updateAdapterOfBookReaderLocalState = new BookReaderLocalStateDao_Impl$UpdateAdapter(__db);
  }

  @Override
  public Object insertBookLocalState(final String id, final long hash, final String initialPosition,
      d_2<? super o_2> continuation) {
    // The callable's constructor takes hash first and id second, unlike this method's parameters.
    return w_2.h(__db, new BookReaderLocalStateDao_Impl$InsertCallable(hash, id, initialPosition, this), continuation);
  }

  @Override
  public Object updateBookLocalState(final String id, final long hash, final String initialPosition,
      d_2<? super o_2> continuation) {
    // The argument order is hash, initialPosition, id, which matches the UPDATE's placeholders.
    return w_2.h(__db, new BookReaderLocalStateDao_Impl$UpdateCallable(hash, initialPosition, id, this), continuation);
  }

  @Override
  public Object bookLocalState(final String id,
      d_2<? super List<BookReaderLocalState>> continuation) {
    // Rows come newest hash first, so a caller taking the first element gets the highest hash for
    // the id.
    RoomSQLiteQuery statement = RoomSQLiteQuery.c(1, "SELECT * FROM BookReaderLocalState WHERE id = ? ORDER BY hash DESC");
    // A null id binds SQL NULL, and "id = NULL" matches no row, so the result is then an empty
    // list.
    if (id == null) {
      statement.K0(1);
    } else {
      statement.G(1, id);
    }
      CancellationSignal cancellationSignal = new CancellationSignal();
      // Runs the query as a cancellable suspending call
      return w_2.g(__db, cancellationSignal, new Callable<List<BookReaderLocalState>>() {
        @Override
        public List<BookReaderLocalState> call() throws Exception {
          // The final argument is false, so this read is not wrapped in a transaction.
          final Cursor _cursor = m0_2.o(__db, statement, false);
          try {
            // Columns are found by name, not by position, so a change in column order does not
            // shift the fields.
            final int _cursorIndexOfLocalId = c0_2.m(_cursor, "localId");
            final int _cursorIndexOfId = c0_2.m(_cursor, "id");
            final int _cursorIndexOfHash = c0_2.m(_cursor, "hash");
            final int _cursorIndexOfInitialPosition = c0_2.m(_cursor, "initialPosition");
            // The list is sized to the row count, so a query with no matches gives an empty list,
            // never null.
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
              // The position is read as an int even though it is written from a String.
              _tmpInitialPosition = _cursor.getInt(_cursorIndexOfInitialPosition);
              _item = new BookReaderLocalState(_tmpLocalId,_tmpId,_tmpHash,_tmpInitialPosition);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed and the statement released on every exit path, including
            // exceptions and cancellation.
            _cursor.close();
            statement.release();
          }
        }
      }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
